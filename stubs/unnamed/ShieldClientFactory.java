/* Stand-in for a library internal that TaskRunnable name; only the members they use. */
package unnamed;

import android.content.Context;

public class ShieldClientFactory {
    public static Object create(Context context, String str) {
        return null;
    }
}
