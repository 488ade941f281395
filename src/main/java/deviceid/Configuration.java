package deviceid;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import ads.init.AdInitHolder;
import ads.init.AdInitializer;
import app.fingerprint.FingerprintCallback;

import java.security.MessageDigest;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Makes the device fingerprint from the device's own features and the advertising id.
 */
public final class Configuration {
    public String packageName;

    /**
     * This app's entry in the device map shared by apps.
     */
    public final String getKey() {
        return packageName;
    }

    /**
     * Returns "DFP" and 61 hex digits of a SHA-256 over the device features, saved through the
     * running client when there is no cached entry or a refresh is forced. Without a context or
     * package name it reports -3 itself and returns "KWE_PE".
     */
    public final String requestFingerprint(Context context, FingerprintCallback callback, boolean forceRefresh, boolean noCache) throws Exception {
        if (context == null || TextUtils.isEmpty(packageName)) {
            if (callback != null) {
                callback.onError(-3, "parameter error");
            }
            return "KWE_PE";
        }
        // Gives a running id lookup a moment to report, so its id is part of the fingerprint.
        CountDownLatch latch = AdInitHolder.instance.latch;
        if (latch != null) {
            latch.await(3L, TimeUnit.SECONDS);
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        String features = TextUtils.join("|", new Object[]{Build.BRAND, Build.MANUFACTURER, Build.MODEL,
                Build.DEVICE, Build.PRODUCT, Build.HARDWARE, Build.FINGERPRINT,
                Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID),
                metrics.widthPixels, metrics.heightPixels, metrics.densityDpi, packageName,
                AdInitializer.namespaceKey});
        StringBuilder sb = new StringBuilder("DFP");
        for (byte b : MessageDigest.getInstance("SHA-256").digest(features.getBytes("UTF-8"))) {
            sb.append(Integer.toHexString((b & 255) | 256).substring(1, 3));
        }
        String fingerprint = sb.substring(0, 64);
        if (forceRefresh || noCache) {
            FingerprintHolder.currentClient.saveFingerprint(context, fingerprint);
        }
        return fingerprint;
    }
}
