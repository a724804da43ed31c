/*
 * Application lifecycle callbacks that keep two static values, a weak reference to the resumed
 * activity and a count of started activities; the remaining callbacks do nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/** Tracks the app's resumed activity and how many are started. */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Weak, so a tracked activity can still be garbage-collected; get() gives null when none is
     * resumed.
     */
    public static WeakReference<Activity> resumed = new WeakReference<>(null);
    public static int startedCount;

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        resumed = new WeakReference<>(activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // Cleared only when the pausing activity is the stored one, so a pause that comes after
        // another activity's resume leaves the newer one in place.
        if (resumed.get() == activity) {
            resumed = new WeakReference<>(null);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // The floor at zero keeps the count from going negative if a stop arrives without a
        // matching start.
        if (startedCount > 0) {
            startedCount--;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
