/*
 * Points BoundProvider at its device id service by explicit component. When that package is
 * absent, bindService returns false, so connect skips the wait and reports failure right away.
 */
package samsung;

import android.content.Context;
import android.content.Intent;

import ads.init.AdInitializer;
import provider.BoundProvider;

/**
 * Samsung device id service; transaction 1 is getOAID.
 */
public final class SamsungProvider extends BoundProvider {
    public SamsungProvider(Context context, AdInitializer callback) {
        super(context, callback,
                new Intent().setClassName("com.samsung.android.deviceidservice", "com.samsung.android.deviceidservice.DeviceIdService"),
                "com.samsung.android.deviceidservice.IDeviceIdService", 1);
    }
}
