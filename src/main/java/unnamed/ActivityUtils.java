package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

/** The user's name and picture, under the keys AppUtils and the profile dialogs use. */
public final class ActivityUtils {

    public static final String[] storagePermissions = AppUtils.STORAGE_PERMISSIONS;

    public static String getUserName(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("USER_NAME", "");
    }

    /** Null while no picture was chosen. */
    public static String getProfileImagePath(Context context) {
        String path = PreferenceManager.getDefaultSharedPreferences(context).getString("USER_IMAGE", "");
        return path.isEmpty() ? null : path;
    }

    public static void setProfileImagePath(Context context, String path) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("USER_IMAGE", path).apply();
    }
}
