package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The values one placed widget carries of its own (profile fields, chosen apps, contacts and photos
 * by slot), kept as a JSON object under widget_config_ plus the widget id.
 */
public final class ProfileStore {
    private ProfileStore() {
    }

    public static WidgetConfig load(Context context, int widgetId) {
        String text = WidgetPrefs.of(context).getString("widget_config_" + widgetId, null);
        LinkedHashMap values = new LinkedHashMap<>();
        if (text != null) {
            try {
                JSONObject json = new JSONObject(text);
                Iterator keys = json.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    values.put(key, JsonValue.of(json.isNull(key) ? null : json.get(key).toString()));
                }
            } catch (JSONException e) {
                // An unreadable entry counts as no values.
            }
        }
        return new WidgetConfig(values);
    }

    /** Stores the given values over the widget's current ones; a null value removes its key. */
    public static void save(Context context, int widgetId, Map changes) {
        WidgetConfig current = load(context, widgetId);
        JSONObject json = new JSONObject();
        try {
            for (Object entry : current.values.entrySet()) {
                Map.Entry pair = (Map.Entry) entry;
                json.put((String) pair.getKey(), ((FieldValue) pair.getValue()).getContent());
            }
            for (Object entry : changes.entrySet()) {
                Map.Entry pair = (Map.Entry) entry;
                if (pair.getValue() == null) {
                    json.remove((String) pair.getKey());
                } else {
                    json.put((String) pair.getKey(), pair.getValue().toString());
                }
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        WidgetPrefs.of(context).edit().putString("widget_config_" + widgetId, json.toString()).apply();
    }

    public static void put(Context context, int widgetId, String key, String value) {
        LinkedHashMap change = new LinkedHashMap<>();
        change.put(key, value);
        save(context, widgetId, change);
    }

    /** Drops everything the widget kept; used when it is removed from the home screen. */
    public static void clear(Context context, int widgetId) {
        WidgetPrefs.of(context).edit().remove("widget_config_" + widgetId).apply();
    }
}
