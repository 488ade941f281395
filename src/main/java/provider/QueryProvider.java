package provider;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import ads.init.ResultCallback;

/**
 * A ready provider: it asks what its vendor offers on the calling thread and keeps the answer.
 */
public abstract class QueryProvider implements DeviceProvider {
    public Context context;
    public String id;

    public QueryProvider(Context context) {
        this.context = context;
    }

    /**
     * Asks the vendor for the id; null or empty when there is none.
     */
    public abstract String query() throws Exception;

    /**
     * The "value" column of the first row the content provider returns for uri.
     */
    public final String read(Uri uri, String[] selectionArgs) {
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, selectionArgs, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex("value")) : null;
        }
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final boolean isSupported() {
        return !TextUtils.isEmpty(getId());
    }

    @Override
    public final void connect(ResultCallback callback) {
    }

    @Override
    public final String getId() {
        if (TextUtils.isEmpty(id)) {
            try {
                id = query();
            } catch (Throwable ignored) {
            }
        }
        return id;
    }

    @Override
    public final void release() {
    }
}
