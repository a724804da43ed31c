package unnamed;

import android.content.Context;

import java.util.List;

/** Kind 25: repaintSecondTick moved to the main thread with the same widget ids. */
public final class ContextListAction implements Runnable {
    public final Context context;
    public final List widgetIds;
    public final byte kind;

    public ContextListAction(Context context, List widgetIds, byte kind) {
        this.context = context;
        this.widgetIds = widgetIds;
        this.kind = kind;
    }

    @Override
    public void run() {
        WidgetUpdater.repaintSecondTick(this.context, this.widgetIds);
    }
}
