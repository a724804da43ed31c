/* Stand-in for the LocalBroadcastManager send facade the receiver names as BroadcastSender:
 * sends through LocalBroadcastHelper (the one LocalBroadcastManager) that the service registers its
 * receiver with, so show/hide requests and notifications reach it. */
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class BroadcastSender {
    public final LocalBroadcastHelper manager;

    public BroadcastSender(LocalBroadcastHelper manager) {
        this.manager = manager;
    }

    public static BroadcastSender getInstance(Context context) {
        return new BroadcastSender(LocalBroadcastHelper.getInstance(context));
    }

    public boolean send(Intent intent) {
        return this.manager.sendBroadcast(intent);
    }
}
