/* Stand-in for Play Core's AppUpdateManager. Play is not reached here: the update-info task stays
 * pending (no update is ever offered) and completing an update does nothing. */
package unnamed;

import android.content.Context;

public class UpdateManager {
    public final Context context;
    public final ListenerRegistry listenerRegistry = new ListenerRegistry();

    public UpdateManager(Context context) {
        this.context = context;
    }

    public Deferred getUpdateInfo() {
        return new Deferred();
    }

    public Deferred completeUpdate() {
        return Tasks.completed(null);
    }
}
