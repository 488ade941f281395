package msa;

import android.content.Context;
import android.text.TextUtils;

import id.oaid.OpenIdConnection;
import identity.IdListener;

import java.util.concurrent.CountDownLatch;

/**
 * Shared state for one MSA lookup: the context, the bound service and the latch released on
 * connect.
 */
public final class MsaSession {
    public Context context;
    public IdListener callback;
    public OpenIdConnection connection = new OpenIdConnection(this, 1);
    public CountDownLatch latch = new CountDownLatch(1);
    public MsaIdInterface service = null;

    /**
     * Reports onSupplied with a non-empty id, otherwise onFailed.
     */
    public final void requestIds(boolean connected) {
        try {
            String result = null;
            if (connected) {
                try {
                    result = this.service.getIds();
                } catch (Throwable ignored) {
                }
            }
            if (!TextUtils.isEmpty(result)) {
                this.callback.onSupplied(result);
            } else {
                this.callback.onFailed();
            }
        } catch (Throwable ignored) {
        }
    }
}
