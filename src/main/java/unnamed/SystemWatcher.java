package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

/**
 * Watches the system state the launcher widgets show (brightness, rotation, airplane mode, mobile
 * data, screen, power, radios, ringer, alarms, volume) and repaints the widgets on any change.
 * AppBootstrap registers it once per process.
 */
public final class SystemWatcher {
    public static final Object lock = new Object();
    public static boolean started;
    public static Context context;
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static final ContentObserver settingsObserver = new ContentObserver(handler) {
        @Override
        public void onChange(boolean selfChange) {
            if (context != null) {
                WidgetUpdater.scheduleRepaint(context);
            }
        }
    };

    public static final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context receiverContext, Intent intent) {
            WidgetUpdater.scheduleRepaint(receiverContext.getApplicationContext());
        }
    };

    private SystemWatcher() {
    }
}
