/*
 * Starts a device-identifier lookup at most once per process and relays its outcome. start stores
 * the context, builds an IdStore and runs InitTask on a new thread named "adsence-dfp", handing it
 * a StreamEncoder built on this object. InitTask makes that encoder the listener and fills result,
 * and onResult forwards each outcome to listener.
 */
package ads.init;

import android.content.Context;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import common.IdStore;
import provider.DeviceProvider;
import app.util3.StreamEncoder;

public final class AdInitializer implements ResultCallback {

    public static String namespaceKey = "KWE_NS";
    /**
     * This flag is static, so the guard covers every AdInitializer instance. It is never reset,
     * even if start fails after setting it.
     */
    public static AtomicBoolean initStarted = new AtomicBoolean(false);

    public DeviceProvider result = null;
    public CountDownLatch latch = null;
    public ResultCallback listener;

    public Context context;

    public IdStore idStore;

    @Override
    public  final void onResult(boolean success, DeviceProvider result) {
        // Listener exceptions are swallowed so they cannot escape into the init thread or a
        // provider. A null listener drops the result.
        try {
            if(listener != null) {
                listener.onResult(success, result);
            }
        } catch (Throwable e) {
            // Ignore
        }
    }

    /**
     * Starts the vendor provider lookup on a background thread, only once per process.
     *
     * @param context 上下文
     */
    public final void start(Context context) {
        try {
            StreamEncoder encoder = new StreamEncoder(this);
             try {
                if(initStarted.compareAndSet(false, true)) {
                    // A context already stored here is kept over the argument, but InitTask still
                    // receives the argument.
                    if(this.context == null) {
                        this.context = context;
                    }

                    idStore = new IdStore(this.context);

                    Runnable r = new InitTask(this, context, encoder);

                    Thread t = new Thread(r);
                    t.setName("adsence-dfp");
                    t.start();

                }
            } catch (Throwable error) {
                onResult(false, null);
            }
        } catch (Throwable e) {

        }
    }

}
