/*
 * Picks the setup screen a catalogue widget layout needs and builds the intent that opens it.
 * pickerId returns one of the five ids in pickerIds or null, and pickerIntent maps that id to an
 * activity, returning null for null or unknown ids, so a widget needing no setup gets no intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.game.studio.launcherwidgets.ui.AppPickerActivity;
import com.game.studio.launcherwidgets.ui.ContactPickerActivity;
import com.game.studio.launcherwidgets.ui.GroupSlotsActivity;
import com.game.studio.launcherwidgets.ui.PhotoPickerActivity;
import com.game.studio.launcherwidgets.ui.ProfileEditorActivity;

import java.util.Arrays;
import java.util.List;

/** Which setup screen a widget needs, and the intent that opens it for a widget id. */
public final class WidgetIntents {
    public static final List pickerIds = Arrays.asList("app", "contact", "photo", "group", "profile");

    private WidgetIntents() {
    }

    /**
     * The picker a layout asks for: its "picker" setting, else one read from its type; null when
     * it needs none.
     */
    public static String pickerId(WidgetLayout layout) {
        if (layout == null) {
            return null;
        }
        String picker = ConfigReader.getString(layout.definition.config, "picker", null);
        if (picker != null) {
            // An explicit but unknown picker gives null and does not fall back to the type, so
            // "gallery" yields null even for a "photo_frame" source.
            return pickerIds.contains(picker) ? picker : null;
        }
        // A null source becomes empty, which none of the prefix checks below match.
        String type = layout.source == null ? "" : layout.source;
        // Grid types are tested before the prefixes, so a grid type starting with "photo" still
        // gets "group".
        if (GridWidgetTypes.TYPES.contains(type)) {
            return "group";
        }
        if (type.startsWith("photo")) {
            return "photo";
        }
        if (type.startsWith("contact")) {
            return "contact";
        }
        if (type.startsWith("app")) {
            return "app";
        }
        // Only "text" must match exactly; "social_feed" or "profile_card" match by prefix.
        if (type.startsWith("profile") || type.startsWith("social") || type.equals("text")) {
            return "profile";
        }
        return null;
    }

    public static Intent pickerIntent(int widgetId, Context context, String pickerId) {
        Class target;
        if ("app".equals(pickerId)) {
            target = AppPickerActivity.class;
        } else if ("contact".equals(pickerId)) {
            target = ContactPickerActivity.class;
        } else if ("photo".equals(pickerId)) {
            target = PhotoPickerActivity.class;
        } else if ("group".equals(pickerId)) {
            target = GroupSlotsActivity.class;
        } else if ("profile".equals(pickerId)) {
            target = ProfileEditorActivity.class;
        } else {
            return null;
        }
        // The extra key is the same string as AppWidgetManager.EXTRA_APPWIDGET_ID.
        return new Intent(context, target).putExtra("appWidgetId", widgetId);
    }
}
