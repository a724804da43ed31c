package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * WidgetTickReceiver's work on the main thread: a tick repaints every placed widget (the id cache
 * is dropped first so new pins are seen), then the broadcast is finished.
 */
public final class ReceiverJob implements Runnable {
    public final Intent intent;
    public final Context context;
    public final BroadcastReceiver.PendingResult pendingResult;
    public final byte kind;

    public ReceiverJob(Intent intent, Context context, BroadcastReceiver.PendingResult pendingResult, byte kind) {
        this.intent = intent;
        this.context = context;
        this.pendingResult = pendingResult;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            AppWidgetManager manager = AppWidgetManager.getInstance(this.context);
            if (manager != null) {
                WidgetUpdater.cachedWidgetIds = null;
                List ids = WidgetUpdater.getWidgetIds(this.context, manager);
                WidgetUpdater.updateWidgets(this.context, manager, CollectionUtils.toIntArray(ids));
            }
        } finally {
            if (this.pendingResult != null) {
                this.pendingResult.finish();
            }
        }
    }
}
