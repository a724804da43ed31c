package unnamed;

import android.content.Context;
import android.net.Uri;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class RingtoneUtils {
    public static String getFilePath(Context context, Uri uri) {
        return null;
    }

    public static Object getPrefs(Context context) {
        return null;
    }

    public static String getSavedUri(Context context, int i) {
        return null;
    }

    public static boolean getUriStatus(Context context, Uri uri) {
        return false;
    }

    public static Object savedUriKey(int i) {
        return null;
    }
}
