/*
 * Client side of the MSA id binder: getIds writes the interface token, sends transaction 3 and
 * reads back the id string.
 */
package msa;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MsaIdProxy implements MsaIdInterface {
    public IBinder remote;

    public MsaIdProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final String getIds() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.bun.lib.MsaIdInterface");
            this.remote.transact(MsaIdStub.TRANSACTION_getIds, data, reply, 0);
            // readException rethrows any exception the service wrote into the reply before the
            // string is read, and the finally block returns both parcels to the pool on every
            // path.
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
