/*
 * Holds an Activity, an Executor and a ContentLoader that are fixed at construction, plus a
 * TaskCallback field that starts null and can be set later.
 */
package unnamed;

import android.app.Activity;

import java.util.concurrent.Executor;

public final class ActivityTaskHolder {
    public TaskCallback callback;
    public final ContentLoader loader;
    public final Executor executor;
    public final Activity activity;

    public ActivityTaskHolder(Activity activity, Executor executor, ContentLoader loader) {
        this.activity = activity;
        this.executor = executor;
        this.loader = loader;
    }
}
