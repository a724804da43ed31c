/*
 * Walks WidgetProviderRegistry.providerClasses, looks up the ids the AppWidgetManager holds for
 * each class, and broadcasts only to providers that have at least one placed widget.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/** Asks every widget provider to update its placed widgets (an APPWIDGET_UPDATE broadcast per provider). */
public final class ProcessNotifier {
    private ProcessNotifier() {
    }

    public static void broadcastUpdate(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // Without a manager there are no ids to look up, so nothing is sent.
        if (manager == null) {
            return;
        }
        for (Object item : WidgetProviderRegistry.providerClasses) {
            Class provider = (Class) item;
            int[] ids = manager.getAppWidgetIds(new ComponentName(context, provider));
            if (ids == null || ids.length == 0) {
                continue;
            }
            // setClass makes the broadcast explicit, so only that provider receives it, together
            // with its own ids.
            context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .setClass(context, provider)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
        }
    }
}
