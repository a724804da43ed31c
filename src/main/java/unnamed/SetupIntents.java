package unnamed;

import android.content.Context;
import android.content.Intent;

/** The setup screen to open after a pin binds a widget. */
public final class SetupIntents {
    private SetupIntents() {
    }

    public static String target(WidgetLayout layout) {
        return WidgetIntents.pickerId(layout);
    }

    /** Null when the widget needs no setup. */
    public static Intent forWidget(int widgetId, Context context, String pickerId) {
        return pickerId == null ? null : WidgetIntents.pickerIntent(widgetId, context, pickerId);
    }
}
