package deviceid;

import android.content.Context;
import android.os.Environment;
import android.util.Base64;
import android.util.Pair;

import common.CommonProvider;
import common.Crypto;
import common.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The saved fingerprint record (memory, then encrypted preferences) and the device map shared by
 * apps through external storage.
 */
public final class DeviceIdCache {
    private static DeviceIdCache instance;

    public Context context;
    public PreferenceStore prefs;
    public ConcurrentHashMap<String, String> memory = new ConcurrentHashMap<>();

    private DeviceIdCache(Context context) {
        this.context = context;
        this.prefs = new PreferenceStore(context);
    }

    /**
     * One instance per application context.
     */
    public static synchronized DeviceIdCache getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new DeviceIdCache(app);
        }
        return instance;
    }

    /**
     * Pair of the cache time and the memory map, which is filled from the encrypted "kwtk"
     * preference when it holds no entry yet.
     */
    public final synchronized Pair<String, ConcurrentHashMap<String, String>> readCache() {
        if (!memory.containsKey("cache_e")) {
            try {
                byte[] data = Base64.decode(prefs.preferences.getString("kwtk", null), Base64.DEFAULT);
                memory.putAll(parse(new String(Crypto.decrypt(data, "REPLACE_WITH_KEY".getBytes()))));
            } catch (Throwable ignored) {
            }
        }
        return new Pair<>(memory.get("c_time"), memory);
    }

    private static File externalFile() {
        return new File(Environment.getExternalStorageDirectory(), ".k_w_o_d_out_dtt");
    }

    /**
     * The external-storage copy of the device map, or null.
     */
    public final String readExternal() {
        try {
            return CommonProvider.readFile(externalFile().getPath());
        } catch (Throwable e) {
            return null;
        }
    }

    public static void writeExternal(Context context, String value) {
        try (FileOutputStream out = new FileOutputStream(externalFile())) {
            out.write(value.getBytes());
        } catch (Throwable ignored) {
        }
    }

    /**
     * The device map from its Base64 JSON form; empty when text is empty or unreadable.
     */
    public final LinkedHashMap<String, String> decode(String text) {
        try {
            return parse(new String(Base64.decode(text, Base64.NO_WRAP)));
        } catch (Throwable e) {
            return new LinkedHashMap<>();
        }
    }

    private static LinkedHashMap<String, String> parse(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, json.getString(key));
        }
        return map;
    }

    public final String encode(LinkedHashMap<String, String> map) {
        return Base64.encodeToString(new JSONObject(map).toString().getBytes(), Base64.NO_WRAP);
    }
}
