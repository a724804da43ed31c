/*
 * Keeps one shared count of the app's activities that are between their start and stop callbacks,
 * registered once on the Application; only the start and stop callbacks change it.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Counts the app's started activities, so the widgets' code can tell whether the app is in front. */
public final class AppTracker implements Application.ActivityLifecycleCallbacks {
    public static final AppTracker INSTANCE = new AppTracker();
    public int startedCount;
    private boolean registered;

    private AppTracker() {
    }

    /**
     * Synchronized and guarded by the registered flag, so repeated calls add the callbacks only
     * once and the count is not doubled.
     */
    public final synchronized void register(Application app) {
        if (!this.registered) {
            this.registered = true;
            app.registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        this.startedCount++;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // Clamped at zero, so a stop with no matching start cannot make the count negative.
        this.startedCount = Math.max(0, this.startedCount - 1);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
