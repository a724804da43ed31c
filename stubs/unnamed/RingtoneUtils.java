package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class RingtoneUtils {
    public static String getFilePath(Context context, Uri uri) {
        return null;
    }

    public static SharedPreferences getPrefs(Context context) {
        return null;
    }

    public static String getSavedUri(Context context, int i) {
        return null;
    }

    public static int getUriStatus(Context context, Uri uri) {
        return 0;
    }

    public static String savedUriKey(int i) {
        return null;
    }
}
