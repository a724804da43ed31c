package unnamed;

import android.app.Activity;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * Sizes as the widgets write them ("1.5 GB"), and the activity's window size that the Play Core helper
 * reads (TaskRunnable2 kind 9).
 */
public class ByteFormatter {
    /** Bytes in the largest unit (B, KB, MB, GB, TB; 1024 each) that keeps the number at least 1. */
    public static String format(long bytes) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = Math.max(0L, bytes);
        int unit = 0;
        while (value >= 1024.0 && unit < units.length - 1) {
            value /= 1024.0;
            unit++;
        }
        return unit == 0 ? (long) value + " B" : String.format(Locale.US, value < 10.0 ? "%.1f %s" : "%.0f %s", value, units[unit]);
    }

    public static int getWindowWidth(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getWindowHeight(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
