package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.TypedValue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The automatic wallpaper switch, and the profile shown on the PIN screen.
 */
public final class AutoWallpaperUtils {
    /** The preference keys of the automatic wallpaper. */
    public static final String[] VALUES = {"AUTO_WALLPAPER", "BACKGROUND_TIME"};
    /** Set while a wallpaper change is queued, so only one is queued at a time. */
    public static final AtomicBoolean scheduled = new AtomicBoolean(false);

    /**
     * Turning it on stamps BACKGROUND_TIME in the form LockScreenReceiver parses (the receiver
     * turns it off again 30 minutes later while the feature is locked) and queues one change of
     * the wallpaper from the album.
     */
    public static void setEnabled(Context context, boolean enabled) {
        android.content.SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("AUTO_WALLPAPER", enabled);
        if (enabled) {
            editor.putString("BACKGROUND_TIME", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        }
        editor.apply();
        if (enabled && scheduled.compareAndSet(false, true)) {
            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(new AutoWallpaperTask(context.getApplicationContext()), (byte) 16));
        }
    }

    public static float dpToPx(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** The name shown on the lock screen, as the profile dialog reads it. */
    public static String getProfileName(Context context) {
        return ActivityUtils.getUserName(context);
    }
}
