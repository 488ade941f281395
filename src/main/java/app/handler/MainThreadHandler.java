package app.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Objects;

/**
 * 主线程队列
 */
public final class MainThreadHandler {

    /**
     * instance is never assigned by this class.
     */
    public static MainThreadHandler instance;
    public final Object lock = new Object();

    public MainThreadHandler() {
        // The Handler is not kept in a field; its callback runs on the main thread and handles
        // messages under lock.
        new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public final boolean handleMessage(Message message) {
                // Only what 0 is handled here. Returning false lets the Handler's own
                // handleMessage take any other value.
                if (message.what != 0) {
                    return false;
                }
                Token obj = (Token) message.obj;
                synchronized (lock) {
                    Objects.requireNonNull(obj);
                }
                return true;
            }
        });
    }

    public static final class Token {

    }
}
