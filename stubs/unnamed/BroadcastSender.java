/* Stand-in for the LocalBroadcastManager send facade the receiver names as BroadcastSender:
 * sends through androidx.localbroadcastmanager.content.LocalBroadcastManager, the same manager
 * LocalBroadcastHelper registers the service's receiver with. */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class BroadcastSender {
    public final LocalBroadcastManager manager;

    public BroadcastSender(LocalBroadcastManager manager) {
        this.manager = manager;
    }

    public static BroadcastSender getInstance(Context context) {
        return new BroadcastSender(LocalBroadcastManager.getInstance(context));
    }

    public boolean send(Intent intent) {
        return this.manager.sendBroadcast(intent);
    }
}
