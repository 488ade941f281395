package asus;

import android.content.Context;
import android.content.Intent;

import ads.init.AdInitializer;
import provider.BoundProvider;

/**
 * ASUS supplementary device id service; transaction 3 is getOAID (after isSupport and getUDID).
 */
public final class AsusProvider extends BoundProvider {
    public AsusProvider(Context context, AdInitializer callback) {
        super(context, callback,
                new Intent("com.asus.msa.action.ACCESS_DID").setClassName("com.asus.msa.SupplementaryDID", "com.asus.msa.SupplementaryDID.SupplementaryDIDService"),
                "com.asus.msa.SupplementaryDID.IDidAidlInterface", 3);
    }
}
