package provider;

import ads.init.ResultCallback;

/**
 * A vendor's advertising-id source. A ready provider answers isSupported and getId at once; one
 * that is not ready reports its result from connect.
 */
public interface DeviceProvider {

    boolean isReady();

    boolean isSupported();

    void connect(ResultCallback callback);

    String getId();

    void release();
}
