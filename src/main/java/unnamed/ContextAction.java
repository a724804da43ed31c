package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;

/**
 * Kind 2: the scheduled repaint of every placed widget (clears the schedule flag first, so the next
 * scheduleRepaint posts again). Kinds 3 and 4: the renderer's callback when a layer's picture
 * changes after it was drawn, which schedules that repaint.
 */
public final class ContextAction implements Runnable {
    public final Context context;
    public final byte kind;

    public ContextAction(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 2: {
                WidgetUpdater.repaintScheduled.set(false);
                AppWidgetManager manager = AppWidgetManager.getInstance(this.context);
                if (manager != null) {
                    WidgetUpdater.cachedWidgetIds = null;
                    WidgetUpdater.updateWidgets(this.context, manager,
                            CollectionUtils.toIntArray(WidgetUpdater.getWidgetIds(this.context, manager)));
                }
                break;
            }
            default:
                WidgetUpdater.scheduleRepaint(this.context);
        }
    }
}
