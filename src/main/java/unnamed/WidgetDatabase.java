package unnamed;

import android.content.Context;

/** The widget store's dao as the pin receiver reaches it; it reads the app's AppGraph. */
public final class WidgetDatabase {
    public static final WidgetDatabase HOLDER = new WidgetDatabase();

    private WidgetDatabase() {
    }

    public AppGraph get(Context context) {
        return AppGraph.Companion.forContext(context);
    }
}
