/* Stand-in for androidx.core.content.ContextCompat: permission checks and receiver registration
 * with the export flags (2 exported, 4 not exported). */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;

public final class ReceiverRegistrar {

    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }

    public static int checkSelfPermission(Context context, String permission) {
        return checkPermission(context, permission);
    }

    public static Intent register(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, Handler scheduler, int flags) {
        if (Build.VERSION.SDK_INT >= 33) {
            return context.registerReceiver(receiver, filter, permission, scheduler, flags);
        }
        // Below API 33 flags are ignored; ContextCompat instead keeps a not-exported receiver
        // private through its own permission.
        return context.registerReceiver(receiver, filter, permission, scheduler);
    }
}
