package deviceid;

import android.content.Context;
import android.provider.Settings;

import app.fingerprint.FingerprintClient;

public final class FingerprintHolder {
    /**
     * The client that the next FingerprintTask runs, and that requestFingerprint saves through.
     */
    public static FingerprintClient currentClient;

    /**
     * The device map that saveFingerprint writes to system settings, or null.
     */
    public static String getSystemGuid(Context context) {
        return Settings.System.getString(context.getContentResolver(), "k_w_o_d_out_dtt");
    }
}
