/*
 * Abstract binder base for the identifier interface, holding its transaction code.
 */
package id.oaid;

import android.os.Binder;

public abstract class IOpenIdStub extends Binder implements IOpenId {
    /**
     * Transaction code constant.
     */
    public static final int TRANSACTION_getIds = 0;
}
