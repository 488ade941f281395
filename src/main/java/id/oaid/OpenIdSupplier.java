/*
 * Obtains an identifier string from one of two external services and reports it through a
 * ResultCallback. The mode picks the backend: 0 uses the shared OpenIdSession, and any other value
 * uses the shared MsaSession. start registers this object as the session's listener and binds the
 * service. It then blocks for up to ten seconds for the connection and asks the session to request
 * the id. The session calls back onSupplied or onFailed, which store the id and forward the
 * outcome. release unbinds the shared connection afterwards.
 */
package id.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;
import android.text.TextUtils;

import ads.init.ResultCallback;
import identity.IdListener;
import identity.OaidProvider;
import msa.MsaHolder;
import msa.MsaSession;

import java.security.MessageDigest;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class OpenIdSupplier implements OaidProvider, IdListener {
    public ResultCallback callback;
    public Context context;
    public String oaid;
    /**
     * A value of 0 selects the first backend; every other value selects the second, in every
     * switch below.
     */
    public final int mode;

    public OpenIdSupplier(Context ctx, ResultCallback cb, int mode) {
        this.mode = mode;
        this.context = ctx;
        this.callback = cb;
    }

    @Override
    public final boolean isSupported() {
        switch (mode) {
            case 0:
                // bound is set by start, so this answer reflects the package check made during the
                // last start.
                return OpenIdHolder.instance.bound;
            default:
                MsaSession msaSession = MsaHolder.instance;
                Objects.requireNonNull(msaSession);
                boolean packageInstalled = false;
                try {
                    // getPackageInfo throws when the package is missing, and that or any other
                    // failure yields false.
                    if (msaSession.context.getPackageManager().getPackageInfo("com.mdid.msa", 0) != null) {
                        packageInstalled = true;
                    }
                } catch (Throwable ignored) {
                }
                return packageInstalled;
        }
    }

    @Override
    public final void start(ResultCallback cb) {
        switch (mode) {
            case 0:
                OpenIdSession session = OpenIdHolder.instance;
                Context ctx = this.context;
                Objects.requireNonNull(session);
                // This is set before any path can call requestIds, which reports through this
                // listener.
                session.callback = this;
                try {
                    try {
                        boolean installed = false;
                        // getPackageInfo throws rather than returning null for a missing package,
                        // so the catch below is the usual not-installed path.
                        if (ctx.getPackageManager().getPackageInfo("com.heytap.openid", 0) != null) {
                            installed = true;
                        }
                        session.bound = installed;
                    } catch (PackageManager.NameNotFoundException ignored) {
                        session.bound = false;
                    }
                    if (session.bound) {
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
                        intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
                        // If bindService returns false, the result is reported as a failure.
                        if (ctx.bindService(intent, session.connection, Context.BIND_AUTO_CREATE)) {
                            // The name and signature are computed once and kept on the shared
                            // session, so later starts reuse them.
                            if (TextUtils.isEmpty(session.packageName)) {
                                session.packageName = ctx.getPackageName();
                            }
                            if (TextUtils.isEmpty(session.signature)) {
                                PackageInfo packageInfo = null;
                                try {
                                    // On failure the signature stays empty and the lookup later
                                    // reports failure.
                                    packageInfo = ctx.getPackageManager().getPackageInfo(session.packageName, PackageManager.GET_SIGNATURES);
                                } catch (Throwable ignored) {
                                }
                                Signature[] signatures = packageInfo != null ? packageInfo.signatures : null;
                                if (signatures != null && signatures.length > 0) {
                                    byte[] certificate = signatures[0].toByteArray();
                                    // hex-encoded SHA-1 of the first signing certificate
                                    try {
                                        MessageDigest sha1 = MessageDigest.getInstance("SHA1");
                                        if (sha1 != null) {
                                            byte[] digest = sha1.digest(certificate);
                                            StringBuilder sb = new StringBuilder();
                                            for (byte b : digest) {
                                                // Or-ing with 256 forces three hex digits, so
                                                // substring(1, 3) keeps a zero-padded byte. For
                                                // example, 0x0A gives 266, then "10a", then "0a"; -1
                                                // gives 511, then "1ff", then "ff".
                                                sb.append(Integer.toHexString((b & 255) | 256).substring(1, 3));
                                            }
                                            // If hashing fails, signature stays empty and
                                            // requestIds reports failure without calling the
                                            // service.
                                            session.signature = sb.toString();
                                        }
                                    } catch (Throwable ignored) {
                                    }
                                }
                            }
                            // This blocks the calling thread for up to ten seconds waiting for
                            // onServiceConnected. Connection callbacks arrive on the main thread,
                            // so if start runs there the wait runs out before the callback, unless
                            // the latch is already open from an earlier connect.
                            session.latch.await(10L, TimeUnit.SECONDS);
                            // The return value of await is not checked; only whether service was
                            // set decides between the lookup and the failure report.
                            if (session.service != null) {
                                session.requestIds(true);
                                return;
                            }
                        }
                    }
                    // Reached when the package is missing, the bind is refused or no service was
                    // set in time.
                    session.requestIds(false);
                    return;
                } catch (Throwable ignored) {
                    // Any unexpected exception, including an interrupted wait, is also reported as
                    // a failure.
                    session.requestIds(false);
                    return;
                }
            default:
                MsaSession msaSession = MsaHolder.instance;
                Objects.requireNonNull(msaSession);
                msaSession.callback = this;
                // The session keeps this context for its own package check in isSupported.
                msaSession.context = this.context;
                try {
                    boolean installed = true;
                    try {
                        this.context.getPackageManager().getPackageInfo("com.mdid.msa", 0);
                    } catch (PackageManager.NameNotFoundException ignored) {
                        installed = false;
                    }
                    // The installed check only gates the start request; the bind below is
                    // attempted either way and is refused if the package is absent.
                    if (installed) {
                        String pkgName = this.context.getPackageName();
                        try {
                            Intent startIntent = new Intent();
                            startIntent.setClassName("com.mdid.msa", "com.mdid.msa.service.MsaKlService");
                            startIntent.setAction("com.bun.msa.action.start.service");
                            startIntent.putExtra("com.bun.msa.param.pkgname", pkgName);
                            startIntent.putExtra("com.bun.msa.param.runinset", true);
                            // A failure to start the service is ignored, since BIND_AUTO_CREATE on
                            // the bind below can still create it.
                            this.context.startService(startIntent);
                        } catch (Throwable ignored) {
                        }
                    }
                    Intent bindIntent = new Intent();
                    bindIntent.setClassName("com.mdid.msa", "com.mdid.msa.service.MsaIdService");
                    bindIntent.setAction("com.bun.msa.action.bindto.service");
                    bindIntent.putExtra("com.bun.msa.param.pkgname", this.context.getPackageName());
                    if (this.context.bindService(bindIntent, msaSession.connection, Context.BIND_AUTO_CREATE)) {
                        // This is the same ten-second wait as mode 0, released by the connection's
                        // onServiceConnected.
                        msaSession.latch.await(10L, TimeUnit.SECONDS);
                        if (msaSession.service != null) {
                            msaSession.requestIds(true);
                            return;
                        }
                    }
                    msaSession.requestIds(false);
                    return;
                } catch (Throwable ignored) {
                    msaSession.requestIds(false);
                    return;
                }
        }
    }

    @Override
    public final String getOaid() {
        switch (mode) {
            case 0:
                // This is null until onSupplied receives a non-empty id; both modes share the
                // field.
                return oaid;
            default:
                return oaid;
        }
    }

    @Override
    public final IBinder asBinder() {
        // No binder backs this object, so callers get null.
        return null;
    }

    @Override
    public final boolean isLimited() {
        return false;
    }

    @Override
    public final void release() {
        switch (mode) {
            case 0: {
                OpenIdSession session = OpenIdHolder.instance;
                Context ctx = this.context;
                // Unbinds the shared session's connection using this supplier's context; nothing
                // happens if either is null.
                OpenIdConnection conn = session.connection;
                if (conn != null && ctx != null) {
                    ctx.unbindService(conn);
                    return;
                }
                return;
            }
            default: {
                MsaSession msaSession = MsaHolder.instance;
                Context ctx = this.context;
                Objects.requireNonNull(msaSession);
                // An unbind failure, such as unbinding a connection that was never bound, is
                // swallowed.
                try {
                    if (msaSession.connection != null && ctx != null) {
                        ctx.unbindService(msaSession.connection);
                    }
                } catch (Throwable ignored) {
                }
                return;
            }
        }
    }

    @Override
    public final void onFailed() {
        switch (mode) {
            case 0:
                // In both modes, failure is reported with this supplier passed as the provider.
                ResultCallback cb = this.callback;
                if (cb != null) {
                    cb.onResult(false, this);
                    return;
                }
                return;
            default:
                ResultCallback cb2 = this.callback;
                if (cb2 != null) {
                    cb2.onResult(false, this);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onSupplied(String id) {
        switch (mode) {
            case 0:
                ResultCallback cb = this.callback;
                if (cb != null) {
                    // An empty id counts as failure and, unlike onFailed, passes a null provider.
                    if (TextUtils.isEmpty(id)) {
                        cb.onResult(false, null);
                        return;
                    } else {
                        // The id is stored before the callback so that getOaid already returns it
                        // inside onResult.
                        this.oaid = id;
                        cb.onResult(true, this);
                        return;
                    }
                }
                return;
            default:
                ResultCallback cb2 = this.callback;
                if (cb2 != null) {
                    if (TextUtils.isEmpty(id)) {
                        cb2.onResult(false, null);
                        return;
                    } else {
                        this.oaid = id;
                        cb2.onResult(true, this);
                        return;
                    }
                }
                return;
        }
    }
}
