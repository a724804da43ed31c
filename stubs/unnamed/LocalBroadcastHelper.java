/* Stand-in for androidx.localbroadcastmanager.content.LocalBroadcastManager: broadcasts within the
 * process, delivered on the main thread to the receivers whose filter matches. */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class LocalBroadcastHelper {
    public static LocalBroadcastHelper instance;

    public final Context appContext;
    public final Handler main = new Handler(Looper.getMainLooper());
    public final ArrayList<Object[]> receivers = new ArrayList<>();

    public LocalBroadcastHelper(Context appContext) {
        this.appContext = appContext;
    }

    public static synchronized LocalBroadcastHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LocalBroadcastHelper(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        this.receivers.add(new Object[]{receiver, filter});
    }

    public synchronized void unregisterReceiver(BroadcastReceiver receiver) {
        for (int i = this.receivers.size() - 1; i >= 0; i--) {
            if (this.receivers.get(i)[0] == receiver) {
                this.receivers.remove(i);
            }
        }
    }

    /** True when some receiver matched; they get it on the main thread. */
    public boolean sendBroadcast(final Intent intent) {
        final ArrayList<BroadcastReceiver> matched = new ArrayList<>();
        synchronized (this) {
            for (Object[] entry : this.receivers) {
                IntentFilter filter = (IntentFilter) entry[1];
                if (filter.match(intent.getAction(), intent.getType(), intent.getScheme(), intent.getData(), intent.getCategories(), "LocalBroadcast") >= 0) {
                    matched.add((BroadcastReceiver) entry[0]);
                }
            }
        }
        if (matched.isEmpty()) {
            return false;
        }
        this.main.post(new Runnable() {
            @Override
            public void run() {
                for (BroadcastReceiver receiver : matched) {
                    receiver.onReceive(LocalBroadcastHelper.this.appContext, intent);
                }
            }
        });
        return true;
    }
}
