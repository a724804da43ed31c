/* Stand-in for a library internal that StartupTask name; only the members they use. */
package unnamed;

import android.content.Context;

public class WorkManagerInit {
    public static void initialize(Context context) {
    }
}
