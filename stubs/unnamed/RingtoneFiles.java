/* Stand-in for a library internal that IndexedTaskRunnable name; only the members they use. */
package unnamed;

import android.content.Context;

public class RingtoneFiles {
    public static String getOriginalUriIfValid(Context context, int i) {
        return null;
    }
}
