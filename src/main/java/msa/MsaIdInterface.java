package msa;

import android.os.IInterface;
import android.os.RemoteException;

public interface MsaIdInterface extends IInterface {
    /**
     * Returns the OAID. A binder failure surfaces as RemoteException.
     */
    String getIds() throws RemoteException;
}
