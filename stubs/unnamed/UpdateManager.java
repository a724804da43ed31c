/* Stand-in for Play Core's AppUpdateManager. Play is not reached here: the update-info task
 * completes with "no update available" (availability 1, nothing installing), so no update is ever
 * offered, and completing an update does nothing. */
package unnamed;

import android.content.Context;

public class UpdateManager {
    public final Context context;
    public final ListenerRegistry listenerRegistry = new ListenerRegistry();

    public UpdateManager(Context context) {
        this.context = context;
    }

    public Deferred getUpdateInfo() {
        UpdateInfo info = new UpdateInfo();
        info.availability = 1;
        return Tasks.completed(info);
    }

    public Deferred completeUpdate() {
        return Tasks.completed(null);
    }
}
