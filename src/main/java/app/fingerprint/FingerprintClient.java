package app.fingerprint;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import ads.init.AdInitHolder;
import common.Crypto;
import common.Utils;

import deviceid.Configuration;
import deviceid.ConfigurationHolder;
import deviceid.DeviceIdCache;
import deviceid.FingerprintHolder;

import org.json.JSONObject;

/**
 * 指纹收集客户端
 */
public final class FingerprintClient {

    public Context context;

    public FingerprintCallback callback;

    public String packageName = "";
    public String cacheEntry = "";
    public String fingerprint = "";
    public boolean forceRefresh = false;

    /**
     * Starts ad initialisation, loads any cached entry, then requests a fresh fingerprint. Any
     * throw is reported as onError(-1, stack trace), and a throw from that onError is ignored.
     */
    public static void fetchFingerprint(FingerprintClient client, FingerprintCallback callback) {
        Objects.requireNonNull(client);
        try {
            Context context = client.context;
            SharedPreferences preferences = null;
            try {
                preferences = context.getSharedPreferences("kscfg_outdfp", Context.MODE_PRIVATE);
                preferences.edit();
            } catch (Throwable e) {
            }
            preferences.getBoolean("xytk", true);

            // Ad initialisation errors are swallowed so the fingerprint request still runs.
            try {
                AdInitHolder.instance.start(client.context);
            } catch (Throwable e) {
            }

            //加载缓存指纹
            client.loadCachedFingerprint();

            //请求特征指纹
            client.fingerprint = ConfigurationHolder.configuration.requestFingerprint(client.context, callback, client.forceRefresh, TextUtils.isEmpty(client.cacheEntry));

            if (callback != null) {
                // Success needs a cached entry, or a non-empty fingerprint that does not start
                // with "KWE". Otherwise onError(-2) is sent, except for "KWE_PE", which gets no
                // callback at all.
                if (!TextUtils.isEmpty(client.cacheEntry) || !TextUtils.isEmpty(client.fingerprint) && !client.fingerprint.startsWith("KWE")) {
                    callback.onSuccess(client.cacheEntry, client.fingerprint);
                } else {
                    if (!client.fingerprint.equals("KWE_PE")) {
                        callback.onError(-2, "need check");
                    }
                }
            }
        } catch (Throwable e) {
            if (callback != null) {
                try {
                    callback.onError(-1, Utils.getStackTrace(e));
                } catch (Throwable e2) {
                }
            }
        }
    }

    /**
     * Sets cacheEntry from the "cache_e" cache value first, then from the stored device map under
     * the configuration key. If nothing is found it is left unchanged, and all errors are
     * swallowed.
     */
    public final void loadCachedFingerprint() {
        try {
            Pair cacheInfo = DeviceIdCache.getInstance(context).readCache();
            if (cacheInfo != null && cacheInfo.second != null) {
                String cached = (String) ((ConcurrentHashMap) cacheInfo.second).get("cache_e");
                if (!TextUtils.isEmpty(cached)) {
                    cacheEntry = cached;
                }
            }
            if (TextUtils.isEmpty(cacheEntry)) {
                String systemGuid = null;
                // The system-settings copy is only read below API 29.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    systemGuid = FingerprintHolder.getSystemGuid(context);
                }
                // External storage is read only when the settings copy is empty and both storage
                // permissions are held.
                String externalGuid = "";
                //检查存储权限
                if (TextUtils.isEmpty(systemGuid) && Utils.hasPermissions(
                        context,
                        new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        }
                )) {
                    externalGuid = DeviceIdCache.getInstance(context).readExternal();
                }
                if (!(TextUtils.isEmpty(systemGuid)) || !TextUtils.isEmpty(externalGuid)) {
                    LinkedHashMap<String, String> devices = DeviceIdCache.getInstance(context).decode(systemGuid);
                    // The settings copy wins. The external copy is decoded only when the first
                    // gives no entries.
                    if ((devices == null || devices.size() == 0)) {
                        devices = DeviceIdCache.getInstance(context).decode(externalGuid);
                    }
                    if (devices != null && devices.size() > 0) {
                        String value = devices.get(ConfigurationHolder.configuration.getKey());
                        if (!TextUtils.isEmpty(value)) {
                            this.cacheEntry = value;
                        }
                    }
                }
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Only values starting with "DFP" and exactly 64 characters long are accepted. Anything else
     * returns false with nothing written. Once past this check the result is true, even if every
     * write below fails.
     */
    public final boolean saveFingerprint(Context context, String fingerprint) {
        if (TextUtils.isEmpty(fingerprint) || !fingerprint.startsWith("DFP") || (fingerprint.length() != 64)) {
            return false;
        }
        DeviceIdCache cacheManager = DeviceIdCache.getInstance(context);
        // Saves through this method lock the shared cache instance, so their memory, preference
        // and device-map writes don't interleave.
        synchronized (cacheManager) {
            //内存缓存
            try {
                long cacheTime = System.currentTimeMillis();
                // The memory entries and the JSON record share one timestamp and the same keys.
                cacheManager.memory.put("c_time", Long.toString(cacheTime));
                cacheManager.memory.put("cache_e", fingerprint);
                cacheManager.memory.put("cache_m", "");

                //加密后写入 SharedPreferences
                JSONObject json = new JSONObject();
                json.put("c_time", cacheTime);
                json.put("cache_e", fingerprint);
                json.put("cache_m", "");
                String text = json.toString();
                byte[] encrypted = null;
                try {
                    byte[] strBytes = text.getBytes();
                    byte[] keyBytes = "REPLACE_WITH_KEY".getBytes();
                    if (keyBytes != null && keyBytes.length > 0 && strBytes != null && strBytes.length > 0) {
                        encrypted = Crypto.encrypt(strBytes, keyBytes);
                    }
                } catch (Throwable e) {
                }
                byte[] encoded = null;
                try {
                    encoded = Base64.encode(encrypted, Base64.DEFAULT);
                } catch (Throwable e) {
                }
                // URL-safe Base64 is tried only when the default encoding threw.
                if (encoded == null) {
                    try {
                        encoded = Base64.encode(encrypted, Base64.URL_SAFE);
                    } catch (Throwable e) {
                    }
                }
                // If encoding failed, the "kwtk" preference keeps its old value.
                if (encoded != null) {
                    SharedPreferences.Editor editor = cacheManager.prefs.editor;
                    editor.putString("kwtk", new String(encoded));
                    // commit writes synchronously while the lock is still held.
                    editor.commit();
                }
            } catch (Throwable e) {
            }
            try {
                //保存设备映射
                String storedMap = FingerprintHolder.getSystemGuid(cacheManager.context);
                //检查存储权限
                if (TextUtils.isEmpty(storedMap) && Utils.hasPermissions(cacheManager.context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                    storedMap = cacheManager.readExternal();
                }
                // An existing device map is merged. Only the entry for the configuration key is
                // replaced, and other keys stay.
                LinkedHashMap<String, String> maps = null;
                if (!TextUtils.isEmpty(storedMap)) {
                    maps = cacheManager.decode(storedMap);
                    if (maps != null) {
                        Configuration configuration = ConfigurationHolder.configuration;
                        String configKey = configuration.getKey();
                        if (!TextUtils.isEmpty(configKey)) {
                            // Removing first moves the key to the end of the insertion order. A
                            // plain put would keep its old position.
                            if (maps.containsKey(configKey)) {
                                maps.remove(configKey);
                            }
                            maps.put(configuration.getKey(), fingerprint);
                        }
                    }
                }
                // When no existing map could be decoded, a new one holding just this key is
                // written.
                if (maps == null || maps.size() == 0) {
                    maps = new LinkedHashMap<>();
                    maps.put(ConfigurationHolder.configuration.getKey(), fingerprint);
                }
                String saveValue = cacheManager.encode(maps);
                // An empty encoding means nothing goes to system settings or external storage.
                if (!TextUtils.isEmpty(saveValue)) {
                    //写入系统设置
                    try {
                        // Writing system settings needs WRITE_SETTINGS and may throw. The throw is
                        // swallowed so the external copy is still tried.
                        Settings.System.putString(cacheManager.context.getContentResolver(), "k_w_o_d_out_dtt", saveValue);
                    } catch (Throwable e) {
                    }

                    //写入外部存储
                    if (Utils.hasPermissions(
                            cacheManager.context,
                            new String[]{
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            }
                    )) {
                        DeviceIdCache.writeExternal(cacheManager.context, saveValue);
                    }
                }
            } catch (Throwable e) {
            }
        }
        return true;
    }
}
