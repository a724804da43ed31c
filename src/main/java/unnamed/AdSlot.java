/*
 * Mutable holder for a context, load timestamp, LaunchRequest and weakly held activity.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class AdSlot {
    public Context context;
    public long loadTime;
    public LaunchRequest adHandler;
    public WeakReference activityRef;
}
