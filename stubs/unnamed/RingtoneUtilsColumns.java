/* Stand-in for a library internal that StartupTask name; only the members they use. */
package unnamed;

import android.content.Context;

public class RingtoneUtilsColumns {
    public static void applyDefault(Context context) {
    }

    public static void resetDefault(Context context) {
    }
}
