/*
 * Points BoundProvider at its id service by explicit component name rather than by action;
 * BoundProvider.connect binds it, waits up to 10 seconds and reports through the given
 * AdInitializer.
 */
package lenovo;

import android.content.Context;
import android.content.Intent;

import ads.init.AdInitializer;
import provider.BoundProvider;

/**
 * ZUI device id service; transaction 1 is getOAID.
 */
public final class LenovoProvider extends BoundProvider {
    public LenovoProvider(Context context, AdInitializer callback) {
        super(context, callback,
                new Intent().setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService"),
                "com.zui.deviceidservice.IDeviceidInterface", 1);
    }
}
