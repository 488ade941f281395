/*
 * Asks its vendor's identity content provider for the id through ContentResolver.call;
 * QueryProvider.getId runs this on the calling thread.
 */
package nubia;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import provider.QueryProvider;

/**
 * Nubia identity provider: call "getOAID" answers code 0 and the id.
 */
public final class NubiaProvider extends QueryProvider {
    public NubiaProvider(Context context) {
        super(context);
    }

    @Override
    public String query() {
        Bundle bundle = context.getContentResolver().call(Uri.parse("content://cn.nubia.identity/identity"), "getOAID", null, null);
        // A null bundle or any code other than 0 (an absent code reads as -1) gives null, which
        // QueryProvider treats as no id and queries again on the next getId.
        return bundle != null && bundle.getInt("code", -1) == 0 ? bundle.getString("id") : null;
    }
}
