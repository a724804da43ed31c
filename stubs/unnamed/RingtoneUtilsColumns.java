/* Stand-in for the ringtone store's own apply/reset of the default sounds, which StartupTask's kinds 16 and
 * 17 call; nothing in the app builds those kinds (no start reaches them), so it only lets the merged class
 * compile. */
package unnamed;

import android.content.Context;

public class RingtoneUtilsColumns {
    public static void applyDefault(Context context) {
    }

    public static void resetDefault(Context context) {
    }
}
