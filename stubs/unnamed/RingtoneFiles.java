package unnamed;

import android.content.Context;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class RingtoneFiles {
    public static String getOriginalUriIfValid(Context context, int i) {
        return null;
    }
}
