/* Stand-in for a library internal that StartupTask name; only the members they use. */
package unnamed;

import android.content.Context;

public class WorkManagerHolder {
    public static final Object LOCK = new Object();
    public static final WorkManagerHolder defaultInstance = new WorkManagerHolder();
    public static final WorkManagerHolder delegatedInstance = new WorkManagerHolder();

    public static void initialize(Context context, WorkSettings settings) {
    }
}
