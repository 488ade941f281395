package common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The "kscfg_outdfp" preferences that hold the encrypted fingerprint record.
 */
public final class PreferenceStore {
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public PreferenceStore(Context context) {
        preferences = context.getSharedPreferences("kscfg_outdfp", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
}
