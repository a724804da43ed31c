package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.Collections;
import java.util.HashSet;

/**
 * The ringtone store's bookkeeping of system defaults: which default sound types it manages, the
 * user's own default saved per type before the store replaces it, and whether a default points at
 * a sound the store set.
 */
public final class RingtoneUtils {
    /** The three default sound types the store can replace, in the order it checks them. */
    public static final int[] ringtoneTypes = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM};

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("ringtone_defaults", 0);
    }

    /** The preference key under which the user's own default for a type is saved. */
    public static String savedUriKey(int type) {
        return "saved_default_" + type;
    }

    /** The saved default as text ("" for a silent default), or null when none was saved. */
    public static String getSavedUri(Context context, int type) {
        return getPrefs(context).getString(savedUriKey(type), null);
    }

    /** The file behind a media or file URI, or null when it has none. */
    public static String getFilePath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception ignored) {
            // A provider that refuses the query has no path to offer.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /** 0 when the URI is a sound the store set (see addOwnUri), 1 for any other sound. */
    public static int getUriStatus(Context context, Uri uri) {
        return getPrefs(context).getStringSet("own_uris", Collections.emptySet()).contains(uri.toString()) ? 0 : 1;
    }

    /** Notes a media store entry the store made, so the defaults pointing at it count as its own. */
    public static void addOwnUri(Context context, Uri uri) {
        HashSet own = new HashSet(getPrefs(context).getStringSet("own_uris", Collections.emptySet()));
        own.add(uri.toString());
        getPrefs(context).edit().putStringSet("own_uris", own).commit();
    }
}
