package common;

import android.content.Context;

/**
 * Keeps the advertising id that the lookup found, in memory and in the "kscfg_outdfp" preferences.
 */
public final class IdStore {
    public Context context;
    public String id;

    public IdStore(Context context) {
        this.context = context;
    }

    public final void store(String id) {
        this.id = id;
        context.getSharedPreferences("kscfg_outdfp", Context.MODE_PRIVATE).edit().putString("namespace", id).apply();
    }
}
