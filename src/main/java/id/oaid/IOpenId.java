/*
 * Binder interface whose single call returns an identifier string for a package and tag.
 */
package id.oaid;

import android.os.IInterface;
import android.os.RemoteException;

public interface IOpenId extends IInterface {
    String getIds(String pkg, String tag) throws RemoteException;
}
