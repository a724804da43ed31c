/*
 * Keeps motion wallpaper state as JSON strings in the "motion_wallpaper" preferences under the
 * keys home, pending and lock. It also deletes files in the app's motion directory that none of
 * those states refer to. readState decodes one key into a file set, treating a missing,
 * undecodable or type-less entry as absent. clearLockState removes the lock entry and its
 * timestamp, then runs the cleanup, so files used only by the lock state can be deleted.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.HashSet;

public abstract class MotionStateStore {
    public static final JsonCodec JSON_CODEC = new JsonCodec((byte) 3);

    public static void clearLockState(Context context) {
        if (getPrefs(context).contains("lock")) {
            // commit writes synchronously, so the cleanup that follows already sees the state
            // without the lock entry.
            getPrefs(context).edit().remove("lock").remove("lock_at").commit();
            clearStaleMotionFiles(context);
        }
    }

    /**
     * A file is deleted only when its absolute path matches no path stored in the three states and
     * it was last modified more than 60,000 ms ago. For example, an unreferenced file written 30
     * seconds earlier is kept. Stored paths must be absolute for the comparison to match.
     */
    public static void clearStaleMotionFiles(Context context) {
        HashSet referencedPaths = new HashSet();

        String[] keys = {"home", "pending", "lock"};
        for (int keyIndex = 0; keyIndex < keys.length; keyIndex++) {
            MotionFileSet data = readState(context, keys[keyIndex]);
            if (data != null) {
                if (data.backFile != null) {
                    referencedPaths.add(data.backFile);
                }
                if (data.middleFile != null) {
                    referencedPaths.add(data.middleFile);
                }
                if (data.topFile != null) {
                    referencedPaths.add(data.topFile);
                }
                if (data.videoFile != null) {
                    referencedPaths.add(data.videoFile);
                }
            }
        }

        File motionDir = new File(context.getApplicationContext().getFilesDir(), "motion");
        File[] files = motionDir.listFiles();
        // listFiles returns null when the directory is missing or cannot be listed, and then
        // nothing is deleted.
        if (files != null) {
            long now = System.currentTimeMillis();
            for (int fileIndex = 0; fileIndex < files.length; fileIndex++) {
                File file = files[fileIndex];
                String path = file.getAbsolutePath();
                if (!referencedPaths.contains(path)) {
                    long age = now - file.lastModified();
                    if (age > 60000L) {
                        file.delete();
                    }
                }
            }
        }
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("motion_wallpaper", 0);
    }

    public static MotionFileSet readState(Context context, String key) {
        String json = getPrefs(context).getString(key, null);
        if (json != null) {
            try {
                // Any decoding exception is caught below and reported as no state.
                MotionFileSet data = (MotionFileSet) JSON_CODEC.decode(MotionFileSet.class, json);
                if (data != null && data.type != null) {
                    return data;
                }
            } catch (Exception error) {
            }
        }
        return null;
    }
}
