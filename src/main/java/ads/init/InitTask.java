/*
 * Runs on the init thread to choose a vendor-specific DeviceProvider and report whether it can be
 * used. It exits early outside the app's main process. It then stores the encoder from
 * AdInitializer.start as the owner's listener and tests manufacturer, brand or ROM system
 * properties in a fixed order to build owner.result. Finally it either reports through
 * owner.onResult or calls connect with the shared AdInitHolder instance.
 */
package ads.init;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.concurrent.CountDownLatch;

import asus.AsusProvider;
import common.CommonProvider;
import huawei.HuaweiProvider;
import lenovo.LenovoProvider;
import nubia.NubiaProvider;
import samsung.SamsungProvider;
import app.util3.StreamEncoder;
import id.oaid.OpenIdSupplier;
import vivo.VivoProvider;

public final class InitTask implements  Runnable {

    public AdInitializer owner;
    public Context context;

    public ResultCallback listener;

    public InitTask(AdInitializer owner, Context context, ResultCallback listener) {
        this.owner = owner;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            String pkgName = context.getPackageName();
            String processName = null;
            int pid = android.os.Process.myPid();
            try {
                // The kernel's cmdline file for this pid holds the process name. trim drops
                // leading and trailing characters at or below a space, which includes NUL padding.
                String fileName = String.format("/proc/%d/cmdline", pid);
                processName = CommonProvider.readFile(fileName);
                if (!TextUtils.isEmpty(processName)) {
                    processName = processName.trim();
                }
            } catch (Throwable e) {
                // ignore
            }

            // Only the main process goes on
            if(!pkgName.equals(processName)) {
                // A failed read leaves processName null, so equals is false and the task returns.
                // A secondary process such as com.example.app:remote also returns. Nothing is
                // reported and the listener stays unset.
                return;
            }

            // The latch is created only on Android 10 (API 29) and later. On older versions it
            // keeps its prior value, null unless already set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                owner.latch = new CountDownLatch(1);
            }
            // This is set before any onResult call below, so every outcome reported by this task
            // reaches the encoder passed in from AdInitializer.start.
            owner.listener = listener;

            // The first matching branch wins, so order matters: a device is never tested against
            // later vendors once one matches. Motorola reuses the Lenovo provider, and several
            // vendors share CommonProvider or OpenIdSupplier, differing only in the int argument
            // shown.
            if (Build.MANUFACTURER.equalsIgnoreCase("LENOVO")
                    || Build.BRAND.equalsIgnoreCase("LENOVO")
                    || Build.BRAND.equalsIgnoreCase("ZUK")) {
                owner.result = new LenovoProvider(context, AdInitHolder.instance);
            } else if (Build.MANUFACTURER.equalsIgnoreCase("MOTOROLA")
                    || Build.BRAND.equalsIgnoreCase("MOTOROLA")) {
                owner.result = new LenovoProvider(context, AdInitHolder.instance);
            } else if (Build.MANUFACTURER.equalsIgnoreCase("MEIZU")
                    || Build.BRAND.equalsIgnoreCase("MEIZU")
                    || Build.DISPLAY.toUpperCase().contains("FLYME")) {
                owner.result = new CommonProvider(context, 0);
            } else if (Build.MANUFACTURER.equalsIgnoreCase("NUBIA")
                    || Build.BRAND.equalsIgnoreCase("NUBIA")) {
                owner.result = new NubiaProvider(context);
            } else if (Build.MANUFACTURER.equalsIgnoreCase("XIAOMI")
                    || Build.BRAND.equalsIgnoreCase("XIAOMI")
                    || Build.BRAND.equalsIgnoreCase("REDMI")
                    || Build.BRAND.equalsIgnoreCase("MEITU")
                    || !TextUtils.isEmpty(StreamEncoder.getSystemProperty("ro.miui.ui.version.name"))) {
                // A non-empty value for the MIUI version system property also selects this branch,
                // whatever the manufacturer or brand. The other property checks below work the
                // same way.
                owner.result = new CommonProvider(context, 1);
            } else if (Build.MANUFACTURER.equalsIgnoreCase("BLACKSHARK")
                    || Build.BRAND.equalsIgnoreCase("BLACKSHARK")) {
                owner.result = new CommonProvider(context, 1);
            } else if (Build.MANUFACTURER.equalsIgnoreCase("SAMSUNG")
                    || Build.BRAND.equalsIgnoreCase("SAMSUNG")) {
                owner.result = new SamsungProvider(context, AdInitHolder.instance);
            } else if (Build.MANUFACTURER.equalsIgnoreCase("VIVO")
                    || Build.BRAND.equalsIgnoreCase("VIVO")
                    || Build.BRAND.equalsIgnoreCase("IQOO")
                    || !TextUtils.isEmpty(StreamEncoder.getSystemProperty("ro.vivo.os.version"))) {
                owner.result = new VivoProvider(context);
            } else if (Build.MANUFACTURER.equalsIgnoreCase("ASUS")
                    || Build.BRAND.equalsIgnoreCase("ASUS")) {
                owner.result = new AsusProvider(context, AdInitHolder.instance);
            } else if (Build.MANUFACTURER.equalsIgnoreCase("HUAWEI")
                    || Build.BRAND.equalsIgnoreCase("HUAWEI")
                    || Build.BRAND.equalsIgnoreCase("HONOR")
                    || !TextUtils.isEmpty(StreamEncoder.getSystemProperty("ro.build.version.emui"))) {
                owner.result = new HuaweiProvider(context, AdInitHolder.instance);
            } else if (Build.MANUFACTURER.equalsIgnoreCase("OPPO")
                    || Build.BRAND.equalsIgnoreCase("OPPO")
                    || Build.BRAND.equalsIgnoreCase("REALME")
                    || !TextUtils.isEmpty(StreamEncoder.getSystemProperty("ro.build.version.opporom"))) {
                // OPPO, Realme and OnePlus share argument 0. ZTE, FreemeOS and SSUI below pass 1.
                owner.result = new OpenIdSupplier(context, AdInitHolder.instance, 0);
            } else if (Build.MANUFACTURER.equalsIgnoreCase("ONEPLUS")
                    || Build.BRAND.equalsIgnoreCase("ONEPLUS")) {
                owner.result = new OpenIdSupplier(context, AdInitHolder.instance, 0);
            } else if (Build.MANUFACTURER.equalsIgnoreCase("ZTE")
                    || Build.BRAND.equalsIgnoreCase("ZTE")) {
                owner.result = new OpenIdSupplier(context, AdInitHolder.instance, 1);
            } else if (Build.MANUFACTURER.equalsIgnoreCase("FREEMEOS")
                    || !TextUtils.isEmpty(StreamEncoder.getSystemProperty("ro.build.freeme.label"))) {
                owner.result = new OpenIdSupplier(context, AdInitHolder.instance, 1);
            } else if (Build.MANUFACTURER.equalsIgnoreCase("SSUI")
                    || !TextUtils.isEmpty(StreamEncoder.getSystemProperty("ro.ssui.product"))) {
                owner.result = new OpenIdSupplier(context, AdInitHolder.instance, 1);
            }
            // Unknown vendors leave the provider unset and are reported as failure below
            if (owner.result == null) {
                owner.onResult(false, null);
                return;
            }

            // A provider that is not ready is given the shared instance to connect. This branch
            // calls no onResult itself.
            if (!owner.result.isReady()) {
                owner.result.connect(AdInitHolder.instance);
            } else {
                // Ready but unsupported counts as failure and reports null rather than the
                // provider.
                if(!owner.result.isSupported()) {
                    owner.onResult(false, null);
                    return;
                }
                owner.onResult(true, owner.result);
            }

        } catch (Throwable t) {
            // A provider that throws counts as failure, so the listener still hears a result.
            owner.onResult(false, null);
        }
    }
}
