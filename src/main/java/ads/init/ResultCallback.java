/*
 * Receives the lookup outcome. Failure calls in this package pass a null provider.
 */
package ads.init;

import provider.DeviceProvider;

public interface ResultCallback {

    void onResult(boolean success, DeviceProvider provider);

}
