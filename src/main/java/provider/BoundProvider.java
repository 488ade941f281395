package provider;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;
import android.text.TextUtils;

import ads.init.ResultCallback;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A provider that binds its vendor's id service and asks it with one binder call that takes no
 * arguments and returns the id string. Results go to the callback given at construction.
 */
public abstract class BoundProvider implements DeviceProvider, ServiceConnection {
    public Context context;
    public ResultCallback callback;
    public final Intent intent;
    public final String descriptor;
    public final int code;
    public CountDownLatch latch = new CountDownLatch(1);
    public IBinder service;
    public String id;

    public BoundProvider(Context context, ResultCallback callback, Intent intent, String descriptor, int code) {
        this.context = context;
        this.callback = callback;
        this.intent = intent;
        this.descriptor = descriptor;
        this.code = code;
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    /**
     * Only true once connect has received an id.
     */
    @Override
    public final boolean isSupported() {
        return !TextUtils.isEmpty(id);
    }

    /**
     * Binds, waits up to 10 seconds for the service, then reads the id. A missing service, a
     * failed call or an empty id is reported as failure.
     */
    @Override
    public final void connect(ResultCallback cb) {
        try {
            if (context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
                latch.await(10L, TimeUnit.SECONDS);
                if (service != null) {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(descriptor);
                        service.transact(code, data, reply, 0);
                        reply.readException();
                        id = reply.readString();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        if (callback != null) {
            callback.onResult(isSupported(), this);
        }
    }

    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final void release() {
        context.unbindService(this);
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        service = binder;
        latch.countDown();
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        service = null;
    }
}
