/*
 * Holds the state for one identifier-service bind: the bound flag, the connected service, the
 * caller's package name and certificate hash, and a latch that the connection signals. requestIds
 * makes the remote lookup and reports through callback, so callback must be set before requestIds
 * runs.
 */
package id.oaid;

import android.text.TextUtils;

import identity.IdListener;

import java.util.concurrent.CountDownLatch;

public final class OpenIdSession {
    public IdListener callback;
    public OpenIdConnection connection;
    public boolean bound = false;
    /**
     * The count is one, so once the connection counts it down, every later await returns at once.
     */
    public CountDownLatch latch = new CountDownLatch(1);
    public String packageName = null;
    public String signature = null;
    public IOpenId service = null;

    public OpenIdSession() {
        this.connection = new OpenIdConnection(this, 0);
    }

    public final void requestIds(boolean connected) {
        String result;
        try {
            if (connected) {
                result = "";
                try {
                    if (!TextUtils.isEmpty(this.signature) && !TextUtils.isEmpty("OUID") && !TextUtils.isEmpty(this.packageName)) {
                        String ids = this.service.getIds(this.packageName, this.signature);
                        if (!TextUtils.isEmpty(ids)) {
                            result = ids;
                        }
                    }
                } catch (Throwable ignored) {
                }
                if (!TextUtils.isEmpty(result)) {
                    this.callback.onSupplied(result);
                    return;
                }
            }
            // Reached when the session is not connected, when the package name or signature is
            // empty, or when the lookup throws or returns empty.
            this.callback.onFailed();
        } catch (Throwable ignored) {
        }
    }
}
