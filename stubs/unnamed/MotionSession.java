/* Stand-in for a library internal that IndexedTaskRunnable name; only the members they use. */
package unnamed;

import java.lang.ref.WeakReference;

public class MotionSession {
    public static WeakReference activityRef;
}
