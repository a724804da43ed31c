/*
 * Scans every entry of the widgets' preferences and keeps only boolean values whose key starts
 * with toggle_.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/** Loads the toggle states kept under toggle_ in the widgets' file. */
public final class ToggleStore {
    private ToggleStore() {
    }

    public static ToggleState load(Context context, Object unused) {
        LinkedHashMap states = new LinkedHashMap<>();
        for (Map.Entry entry : WidgetPrefs.of(context).getAll().entrySet()) {
            String key = (String) entry.getKey();
            if (key.startsWith("toggle_") && entry.getValue() instanceof Boolean) {
                // substring(7) drops the seven characters of the prefix, so toggle_wifi becomes
                // wifi. Non-boolean values under the prefix are skipped, so isOn reports them as
                // off.
                states.put(key.substring(7), entry.getValue());
            }
        }
        return new ToggleState(states);
    }
}
