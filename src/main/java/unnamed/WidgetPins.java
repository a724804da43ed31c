package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Reads and clears the pending pin that ThemeWidgetHelper.requestPin stores (pending_pin_*). The
 * known ids are kept as a string set and turned back into ints here.
 */
public final class WidgetPins {
    private WidgetPins() {
    }

    public static PinRequest readPending(Context context) {
        SharedPreferences prefs = WidgetPrefs.of(context);
        String widgetKey = prefs.getString("pending_pin_widget", null);
        if (widgetKey == null) {
            return null;
        }
        String provider = prefs.getString("pending_pin_provider", "");
        Set knownIds = new LinkedHashSet<>();
        for (String id : prefs.getStringSet("pending_pin_known_ids", Collections.<String>emptySet())) {
            try {
                knownIds.add(Integer.parseInt(id));
            } catch (NumberFormatException e) {
                // A malformed id cannot name a slot; it is skipped.
            }
        }
        return new PinRequest(widgetKey, prefs.getInt("pending_pin_version", 1), provider == null ? "" : provider, knownIds,
                WidgetFitLookup.fromName(prefs.getString("pending_pin_fit", null)));
    }

    public static void clearPending(Context context) {
        WidgetPrefs.of(context).edit()
                .remove("pending_pin_widget")
                .remove("pending_pin_version")
                .remove("pending_pin_provider")
                .remove("pending_pin_known_ids")
                .remove("pending_pin_fit")
                .remove("pending_pin_at")
                .apply();
    }

    public static List idList(int widgetId) {
        return Collections.singletonList(widgetId);
    }
}
