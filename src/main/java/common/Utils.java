/*
 * Holds static helpers that turn a Throwable's stack trace into a String and check permissions.
 */
package common;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class Utils {

    /**
     * Writes the trace, including its causes, into a StringWriter instead of stderr and returns
     * its text.
     */
    public static String getStackTrace(Throwable e) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    /**
     * True only when every permission is granted.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        // An empty array skips the loop and yields true.
        for (String permission : permissions) {
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
