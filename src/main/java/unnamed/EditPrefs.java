package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The edits made in the lock-screen editor ("lock_screen_edits"): clock style and colour, the two
 * shortcuts, the widgets and their order.
 */
public final class EditPrefs {

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("lock_screen_edits", Context.MODE_PRIVATE);
    }

    /** Side 0 is left, 1 right; null goes back to the theme's default. */
    public static void saveShortcut(Context context, int side, ShortcutAction action) {
        String key = side == 0 ? "shortcut_left" : "shortcut_right";
        if (action == null) {
            getPrefs(context).edit().remove(key).apply();
        } else {
            getPrefs(context).edit().putString(key, action.name()).apply();
        }
    }

    /** The user's shortcut for the side, or null for the theme's default. */
    public static ShortcutAction getShortcut(Context context, int side) {
        String name = getPrefs(context).getString(side == 0 ? "shortcut_left" : "shortcut_right", null);
        if (name == null) return null;
        try {
            return ShortcutAction.valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
