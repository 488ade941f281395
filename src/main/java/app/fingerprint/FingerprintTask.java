package app.fingerprint;

import common.Utils;
import deviceid.Configuration;
import deviceid.ConfigurationHolder;
import deviceid.FingerprintHolder;

/**
 * 指纹任务类
 */
public final class FingerprintTask implements Runnable {

    /**
     * client is taken from FingerprintHolder.currentClient when the task is created, not when it runs.
     */
    public FingerprintClient client = FingerprintHolder.currentClient;

    @Override
    public final void run() {
        try {
            // A missing context is reported as -3 before any lookup.
            if (client.context == null) {
                client.callback.onError(-3, "parameter error");
                return;
            }
            String packageName = client.context.getPackageName();
            client.packageName = packageName;
            Configuration configuration = ConfigurationHolder.configuration;
            // The shared configuration gets the package name before the fetch starts.
            configuration.packageName = client.packageName;

            FingerprintClient.fetchFingerprint(client, client.callback);
        } catch (Throwable e) {
            // Reported as fetchFingerprint reports its own throws; without a client no one hears it.
            try {
                client.callback.onError(-1, Utils.getStackTrace(e));
            } catch (Throwable ignored) {
            }
        }
    }
}
