package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.game.studio.launcherwidgets.widget.WidgetTickReceiver;

/**
 * Keeps the periodic refresh in step with the placed widgets: while any widget is bound a repeating
 * alarm sends WidgetTickReceiver a tick every 15 minutes; with none, the alarm is cancelled.
 */
public final class WidgetSync {
    public static final String ACTION_TICK = "com.game.studio.launcherwidgets.WIDGET_TICK";

    private WidgetSync() {
    }

    public static void sync(Context context) {
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarms == null) {
            return;
        }
        Intent intent = new Intent(context, WidgetTickReceiver.class).setAction(ACTION_TICK);
        PendingIntent tick = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        boolean anyBound = false;
        for (String key : WidgetPrefs.of(context).getAll().keySet()) {
            if (key.startsWith("binding_widget_")) {
                anyBound = true;
                break;
            }
        }
        if (anyBound) {
            alarms.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_FIFTEEN_MINUTES,
                    AlarmManager.INTERVAL_FIFTEEN_MINUTES, tick);
        } else {
            alarms.cancel(tick);
        }
    }
}
