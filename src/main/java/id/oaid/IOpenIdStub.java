package id.oaid;

import android.os.Binder;

public abstract class IOpenIdStub extends Binder implements IOpenId {
    /**
     * Transaction code constant, fixed once when the class loads.
     */
    public static final int TRANSACTION_getIds;

    static {
        TRANSACTION_getIds = 0;
    }
}
