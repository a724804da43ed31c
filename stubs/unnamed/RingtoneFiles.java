/* Stand-in for the ringtone store's own lookup of a saved original sound, which IndexedTaskRunnable's last
 * mode calls; nothing in the app builds that mode (no start reaches it), so it only lets the merged class
 * compile. */
package unnamed;

import android.content.Context;

public class RingtoneFiles {
    public static String getOriginalUriIfValid(Context context, int i) {
        return null;
    }
}
