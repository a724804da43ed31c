/* Stand-in for a library internal that TaskRunner name; only the members they use. */
package unnamed;

import android.content.Context;

public class AssetChecker {
    public static boolean isReady(Context context, String str) {
        return false;
    }
}
