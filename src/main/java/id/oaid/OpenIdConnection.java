/*
 * Receives the bind result for either identifier session and hands the connected service to it.
 * The type chosen at construction decides how target is cast: 0 means an OpenIdSession, and any
 * other value means an MsaSession. On connect, the binder is turned into a typed interface and
 * stored in the session. The session's latch is then counted down so the thread waiting in start
 * can continue. On disconnect, the session's service is cleared.
 */
package id.oaid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import msa.MsaIdInterface;
import msa.MsaIdProxy;
import msa.MsaSession;

import java.util.concurrent.CountDownLatch;

public final class OpenIdConnection implements ServiceConnection {
    public final int type;
    public Object target;

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        switch (type) {
            case 0: {
                CountDownLatch countDownLatch;
                try {
                    OpenIdSession openIdSession = (OpenIdSession) target;
                    IOpenId iOpenId = null;
                    if (service != null) {
                        // queryLocalInterface yields the object itself when the service runs in
                        // this process; otherwise a proxy is built that sends each call across the
                        // binder.
                        IInterface local = service.queryLocalInterface("com.heytap.openid.IOpenID");
                        if (local != null && (local instanceof IOpenId)) {
                            iOpenId = (IOpenId) local;
                        } else {
                            iOpenId = new OpenIdProxy(service);
                        }
                    }
                    // A null binder leaves service null, which start treats as a failed connection
                    // once the latch opens.
                    openIdSession.service = iOpenId;
                    countDownLatch = ((OpenIdSession) target).latch;
                    if (countDownLatch == null) {
                        return;
                    }
                } catch (Throwable ignored) {
                    // Even when the lookup throws, the latch is still released, so the waiting
                    // start call does not sit out its full timeout.
                    countDownLatch = ((OpenIdSession) target).latch;
                    if (countDownLatch == null) {
                        return;
                    }
                }
                countDownLatch.countDown();
                return;
            }
            default: {
                MsaIdInterface msaId = null;
                CountDownLatch countDownLatch;
                try {
                    MsaSession msaSession = (MsaSession) target;
                    if (service != null) {
                        // This follows the same pattern as type 0, but uses the other service's
                        // interface descriptor and proxy.
                        IInterface local = service.queryLocalInterface("com.bun.lib.MsaIdInterface");
                        if (local != null && (local instanceof MsaIdInterface)) {
                            msaId = (MsaIdInterface) local;
                        } else {
                            msaId = new MsaIdProxy(service);
                        }
                    }
                    msaSession.service = msaId;
                    countDownLatch = ((MsaSession) target).latch;
                    if (countDownLatch == null) {
                        return;
                    }
                } catch (Throwable ignored) {
                    countDownLatch = ((MsaSession) target).latch;
                    if (countDownLatch == null) {
                        return;
                    }
                }
                countDownLatch.countDown();
                return;
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        switch (type) {
            // Clearing service makes a later requestIds call on the session report failure instead
            // of calling a dead binder.
            case 0:
                ((OpenIdSession) target).service = null;
                return;
            default:
                ((MsaSession) target).service = null;
                return;
        }
    }

    public OpenIdConnection(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
