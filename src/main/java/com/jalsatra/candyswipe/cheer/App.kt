/*
 * Application entry point that first loads secondary dex files by hand on runtimes without
 * built-in multidex support. In onCreate it stores a weak reference to itself and starts KsAdSDK
 * only after the stored privacy-agreement flag is true. It then wires ToastUtil to an
 * ActivityTracker fed by lifecycle callbacks and gives both the same toast view.
 */
package com.jalsatra.candyswipe.cheer

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.SdkConfig
import app.tracking.ActivityCallbacks
import app.tracking.ActivityTracker
import app.tracking.ToastUtil
import dex.DexInstaller
import ui.toast.DefaultToastView
import java.io.File
import java.lang.ref.WeakReference

class App : Application() {

    companion object {
        // 持有app的弱引用
        var instance: WeakReference<Application>? = null
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // 虚拟机不支持multidex时，手动安装次级dex
        Log.i("MultiDex", "Installing application")
        // When the runtime already supports multidex, nothing is installed and the failure path is
        // never entered.
        if (DexInstaller.vmHasMultidexSupport) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.")
        } else {
            try {
                // A RuntimeException from reading applicationInfo is treated like a missing
                // ApplicationInfo rather than a failure.
                val applicationInfo: ApplicationInfo? = try {
                    base!!.applicationInfo
                } catch (e: RuntimeException) {
                    Log.w(
                        "MultiDex",
                        "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                        e
                    )
                    null
                }
                if (applicationInfo == null) {
                    Log.i(
                        "MultiDex",
                        "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled."
                    )
                    // This leaves attachBaseContext early, so the "install done" log line is
                    // skipped.
                    return
                }
                // Installs from the APK path and the app's data directory. Any exception here is
                // logged and rethrown as a RuntimeException that carries the original message,
                // which aborts startup.
                DexInstaller.install(base, File(applicationInfo.sourceDir), File(applicationInfo.dataDir))
            } catch (e: Exception) {
                Log.e("MultiDex", "MultiDex installation failure", e)
                throw RuntimeException("MultiDex installation failed (${e.message}).")
            }
            Log.i("MultiDex", "install done")
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Set first so that later code can reach the Application through App.instance.
        instance = WeakReference(this)
        val sharedPreferences = getSharedPreferences("sp_basic_config", Context.MODE_PRIVATE)
        // The flag defaults to false, so with no stored value the ad SDK is not initialised.
        val isUserAgreeTheAgreement = sharedPreferences.getBoolean("the_user_agrees_the_privacy_agreement", false)
        if (isUserAgreeTheAgreement) {
            KsAdSDK.init(
                this,
                SdkConfig.Builder()
                    .appId("YOUR_KS_APP_ID")
                    .appName(getString(R.string.app_name))
                    .nightThemeStyleAssetsFileName("ks_adsdk_night_styles.xml")
                    .showNotification(true)
                    .debug(false)
                    .build()
            )
        }
        // 初始化Toast工具：记录Application，首次时注册Activity生命周期回调，并设置Toast样式
        ToastUtil.application = this
        // The tracker and lifecycle callbacks are created only when no tracker exists yet.
        // Otherwise only the toast view below is replaced.
        if (ToastUtil.tracker == null) {
            val tracker = ActivityTracker()
            ToastUtil.tracker = tracker
            tracker.application = ToastUtil.application
            val callbacks = ActivityCallbacks()
            ToastUtil.application.registerActivityLifecycleCallbacks(callbacks)
            tracker.callbacks = callbacks
        }
        // A new DefaultToastView is shared by ToastUtil and the tracker. The tracker is non-null
        // here because of the block above.
        ToastUtil.toastView = DefaultToastView()
        ToastUtil.tracker!!.toastView = ToastUtil.toastView
    }
}
