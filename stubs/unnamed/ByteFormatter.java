/* Stand-in for the Play Core helper that reads an activity's window size (TaskRunnable2 kind 9). */
package unnamed;

import android.app.Activity;
import android.util.DisplayMetrics;

public class ByteFormatter {
    public static int getWindowWidth(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getWindowHeight(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
