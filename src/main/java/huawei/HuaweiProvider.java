/*
 * Points BoundProvider at an identifier service found by intent action pinned to one package;
 * binding, the up-to-10-second wait and reading the id all happen in BoundProvider.connect, with
 * results sent to the given AdInitializer.
 */
package huawei;

import android.content.Context;
import android.content.Intent;

import ads.init.AdInitializer;
import provider.BoundProvider;

/**
 * HMS open device identifier service; transaction 1 is getOaid.
 */
public final class HuaweiProvider extends BoundProvider {
    public HuaweiProvider(Context context, AdInitializer callback) {
        super(context, callback,
                new Intent("com.uodis.opendevice.OPENIDS_SERVICE").setPackage("com.huawei.hwid"),
                "com.uodis.opendevice.aidl.OpenDeviceIdentifierService", 1);
    }
}
