/*
 * Runnable that repeats a WidgetUpdater.updateWidgets call with the context, manager and widget
 * ids captured at construction, so the update can be posted and run later.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;

/** Kind 15: updateWidgets moved to the main thread with the same arguments. */
public final class WidgetManagerAction implements Runnable {
    public final Context context;
    public final AppWidgetManager manager;
    public final int[] widgetIds;
    /**
     * run never reads kind; it is only kept as a field.
     */
    public final byte kind;

    public WidgetManagerAction(Context context, AppWidgetManager manager, int[] widgetIds, byte kind) {
        this.context = context;
        this.manager = manager;
        this.widgetIds = widgetIds;
        this.kind = kind;
    }

    @Override
    public void run() {
        WidgetUpdater.updateWidgets(this.context, this.manager, this.widgetIds);
    }
}
