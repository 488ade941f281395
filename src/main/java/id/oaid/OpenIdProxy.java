/*
 * Client-side proxy that sends the getIds call over a remote binder and reads back the string
 * reply.
 */
package id.oaid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class OpenIdProxy implements IOpenId {
    public IBinder remote;

    public OpenIdProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override // id.oaid.IOpenId
    public final String getIds(String pkg, String tag) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // After the interface token, the arguments are written in call order, followed by a
            // fixed third string.
            data.writeInterfaceToken("com.heytap.openid.IOpenID");
            data.writeString(pkg);
            data.writeString(tag);
            data.writeString("OUID");
            this.remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            // readException rethrows an exception reported by the remote side before the string is
            // read; the finally block recycles both parcels either way.
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }
}
