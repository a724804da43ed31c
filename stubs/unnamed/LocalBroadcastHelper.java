/* Stand-in for androidx.localbroadcastmanager.content.LocalBroadcastManager under the name the
 * lock screen calls it by: each call goes to the one LocalBroadcastManager of the process, so the
 * service (which registers here), the receiver's BroadcastSender, the notification service and
 * the screens that use LocalBroadcastManager directly all share one registry. */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class LocalBroadcastHelper {
    public final LocalBroadcastManager manager;

    public LocalBroadcastHelper(LocalBroadcastManager manager) {
        this.manager = manager;
    }

    public static LocalBroadcastHelper getInstance(Context context) {
        return new LocalBroadcastHelper(LocalBroadcastManager.getInstance(context));
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        this.manager.registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        this.manager.unregisterReceiver(receiver);
    }

    /** True when some receiver matched; they get it on the main thread. */
    public boolean sendBroadcast(Intent intent) {
        return this.manager.sendBroadcast(intent);
    }
}
