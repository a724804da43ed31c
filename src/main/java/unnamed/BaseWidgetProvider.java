package unnamed;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * What the twelve widget providers share: updates and size changes repaint the widgets through
 * WidgetUpdater; a removed widget loses its binding, its own values and its cached chrome.
 */
public abstract class BaseWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        StopwatchStore.prefs(context);
        TimerStore.prefs(context);
        // A new widget may have been placed, so the id list is read again.
        WidgetUpdater.cachedWidgetIds = null;
        WidgetUpdater.updateWidgets(context, appWidgetManager, appWidgetIds);
        WidgetSync.sync(context);
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        StopwatchStore.prefs(context);
        TimerStore.prefs(context);
        WidgetUpdater.updateWidgets(context, appWidgetManager, new int[]{appWidgetId});
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        SharedPreferences.Editor editor = WidgetPrefs.of(context).edit();
        for (int widgetId : appWidgetIds) {
            editor.remove("binding_widget_" + widgetId)
                    .remove("binding_version_" + widgetId)
                    .remove(StringKeys.join(widgetId, "widget_fit_"));
            ProfileStore.clear(context, widgetId);
            WidgetUpdater.bitmapCache.remove(widgetId);
        }
        editor.apply();
        WidgetUpdater.cachedWidgetIds = null;
        WidgetSync.sync(context);
    }
}
