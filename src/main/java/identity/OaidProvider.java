package identity;

import android.os.IBinder;

import ads.init.ResultCallback;
import provider.DeviceProvider;

/**
 * An OAID supplier seen as a DeviceProvider: it is never ready, connecting starts the lookup and
 * the id is the OAID.
 */
public interface OaidProvider extends DeviceProvider {

    void start(ResultCallback callback);

    String getOaid();

    boolean isLimited();

    IBinder asBinder();

    @Override
    default boolean isReady() {
        return false;
    }

    @Override
    default void connect(ResultCallback callback) {
        start(callback);
    }

    @Override
    default String getId() {
        return getOaid();
    }
}
