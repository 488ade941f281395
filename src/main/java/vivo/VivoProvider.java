package vivo;

import android.content.Context;
import android.net.Uri;

import provider.QueryProvider;

/**
 * vivo id provider: the OAID row's "value" column.
 */
public final class VivoProvider extends QueryProvider {
    public VivoProvider(Context context) {
        super(context);
    }

    @Override
    public String query() {
        return read(Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"), null);
    }
}
