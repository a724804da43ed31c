package unnamed;

import android.content.Context;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class RingtoneUtilsColumns {
    public static void applyDefault(Context context) {
    }

    public static void resetDefault(Context context) {
    }
}
