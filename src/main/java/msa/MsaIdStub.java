package msa;

import android.os.Binder;

public abstract class MsaIdStub extends Binder implements MsaIdInterface {
    /**
     * Code of getOAID, third in the service's interface after isSupported and isDataArrived.
     */
    public static final int TRANSACTION_getIds = 3;
}
