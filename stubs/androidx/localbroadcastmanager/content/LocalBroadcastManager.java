/*
 * Stand-in for androidx.localbroadcastmanager.content.LocalBroadcastManager: broadcasts inside the process.
 * Receivers are kept with the IntentFilter they were registered for; sendBroadcast hands the intent, on the
 * main looper, to every receiver whose filter matches it.
 */
package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class LocalBroadcastManager {

    private static LocalBroadcastManager instance;

    private final Context appContext;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ArrayList<Object[]> registrations = new ArrayList<>();

    private LocalBroadcastManager(Context appContext) {
        this.appContext = appContext;
    }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new LocalBroadcastManager(app != null ? app : context);
        }
        return instance;
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (this.registrations) {
            this.registrations.add(new Object[]{receiver, filter});
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (this.registrations) {
            for (int index = this.registrations.size() - 1; index >= 0; index--) {
                if (this.registrations.get(index)[0] == receiver) {
                    this.registrations.remove(index);
                }
            }
        }
    }

    /** Returns whether any receiver matched; delivery follows on the main looper. */
    public boolean sendBroadcast(Intent intent) {
        ArrayList<BroadcastReceiver> matched = new ArrayList<>();
        synchronized (this.registrations) {
            for (Object[] registration : this.registrations) {
                IntentFilter filter = (IntentFilter) registration[1];
                int match = filter.match(intent.getAction(), intent.resolveTypeIfNeeded(this.appContext.getContentResolver()),
                        intent.getScheme(), intent.getData(), intent.getCategories(), "LocalBroadcastManager");
                // A receiver registered with several filters that all match is added once, so it
                // gets the intent once in this stub, unlike the library, which delivers it once
                // for each matching registration.
                if (match >= 0 && !matched.contains(registration[0])) {
                    matched.add((BroadcastReceiver) registration[0]);
                }
            }
        }
        if (matched.isEmpty()) return false;
        this.mainHandler.post(() -> {
            for (BroadcastReceiver receiver : matched) {
                boolean stillRegistered = false;
                synchronized (this.registrations) {
                    for (Object[] registration : this.registrations) {
                        stillRegistered |= registration[0] == receiver;
                    }
                }
                if (stillRegistered) {
                    receiver.onReceive(this.appContext, intent);
                }
            }
        });
        return true;
    }
}
