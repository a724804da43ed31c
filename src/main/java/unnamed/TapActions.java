package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.game.studio.launcherwidgets.widget.WidgetActionReceiver;

/** PendingIntents for widget controls: a WIDGET_CLICK broadcast to WidgetActionReceiver with the widget id and action. */
public final class TapActions {
    private TapActions() {
    }

    public static PendingIntent buildPendingIntent(int widgetId, WidgetDefinition definition, Context context, String action) {
        String name = action == null ? "" : action;
        Intent intent = new Intent(context, WidgetActionReceiver.class)
                .setAction("com.game.studio.launcherwidgets.WIDGET_CLICK")
                // The data keeps intents of different widgets and actions apart.
                .setData(Uri.parse("launcherwidget://action/" + widgetId + "/" + Uri.encode(name)))
                .putExtra("appWidgetId", widgetId)
                .putExtra("action", name);
        return PendingIntent.getBroadcast(context, (widgetId * 31) + name.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** A definition is of a kind when its type starts with it (music_control is of kind music). */
    public static boolean matchesKind(WidgetDefinition definition, String kind) {
        return kind != null && !kind.isEmpty() && definition.type != null && definition.type.startsWith(kind);
    }
}
