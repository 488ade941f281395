package common;

import android.content.Context;
import android.net.Uri;

import provider.QueryProvider;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Mode 0 asks the Flyme (Meizu) openid provider, any other mode the MIUI (Xiaomi) id class.
 */
public final class CommonProvider extends QueryProvider {
    public final int mode;

    public CommonProvider(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    @Override
    public String query() throws Exception {
        if (mode == 0) {
            return read(Uri.parse("content://com.meizu.flyme.openidsdk/"), new String[]{"oaid"});
        }
        Class<?> c = Class.forName("com.android.id.impl.IdProviderImpl");
        return (String) c.getMethod("getOAID", Context.class).invoke(c.newInstance(), context);
    }

    /**
     * The whole text of a file, read to its end (files under /proc report no size).
     */
    public static String readFile(String path) throws IOException {
        try (FileInputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString();
        }
    }
}
