/*
 * Maps the action string of a tapped widget to its effect. Media keys go through AudioManager,
 * stopwatch and timer state live in their preference stores as elapsed-realtime instants, boolean
 * flags sit in WidgetPrefs, and activities open through launch. Exact names are tried first, then
 * the prefixes toggle:, open_app: and group_slot:, then the profile editors; anything else is
 * logged.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;

/**
 * Runs the action of a tapped widget control. Returns true when the widget must be repainted
 * (its state changed), false when the action only opened something.
 */
public final class WidgetActionRunner {
    private WidgetActionRunner() {
    }

    public static boolean perform(int widgetId, Context context, String action) {
        switch (action) {
            case "music_previous":
                return sendMediaKey(context, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
            case "music_play_pause":
                return sendMediaKey(context, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
            case "music_next":
                return sendMediaKey(context, KeyEvent.KEYCODE_MEDIA_NEXT);
            case "stopwatch_toggle": {
                SharedPreferences prefs = StopwatchStore.prefs(context);
                long now = SystemClock.elapsedRealtime();
                if (prefs.getBoolean("stopwatch_running", false)) {
                    // Adds the running span to the stored total: 30000 stored, started at 100000
                    // and now 145000 gives 75000 ms. Math.max stops a start later than now from
                    // subtracting time, since elapsedRealtime restarts at boot. A missing start
                    // counts as now and adds 0.
                    long accumulated = prefs.getLong("stopwatch_accumulated", 0L) + Math.max(0L, now - prefs.getLong("stopwatch_started_at", now));
                    prefs.edit().putBoolean("stopwatch_running", false).putLong("stopwatch_accumulated", accumulated).apply();
                } else {
                    // The total is kept, so starting again continues from it.
                    prefs.edit().putBoolean("stopwatch_running", true).putLong("stopwatch_started_at", now).apply();
                }
                return true;
            }
            case "stopwatch_reset":
                // started_at is left as it is; the next start overwrites it.
                StopwatchStore.prefs(context).edit().putBoolean("stopwatch_running", false).putLong("stopwatch_accumulated", 0L).apply();
                return true;
            case "timer_toggle": {
                SharedPreferences prefs = TimerStore.prefs(context);
                long now = SystemClock.elapsedRealtime();
                // An end time in the future means the timer is running, and this tap cancels it by
                // zeroing; otherwise a new run starts.
                if (prefs.getLong("timer_ends_at", 0L) > now) {
                    prefs.edit().putLong("timer_ends_at", 0L).apply();
                } else {
                    Catalog catalog = AppGraph.Companion.forContext(context).catalog();
                    String key = WidgetPrefs.of(context).getString("binding_widget_" + widgetId, null);
                    WidgetDefinition definition = key == null ? null : catalog.findWidget(key);
                    // Minutes come from the bound widget's "defaultMinutes", passed to clampInt
                    // with 1 and 1440, or are 5 when no widget is bound or its definition is not
                    // found. For example, 25 minutes sets the end 1,500,000 ms from now.
                    int minutes = definition == null ? 5
                            : RangeUtils.clampInt(ConfigReader.getInt(ConfigReader.resolve(definition, catalog.findType(definition.type), null), "defaultMinutes", 5), 1, 1440);
                    prefs.edit().putLong("timer_ends_at", now + minutes * 60000L).apply();
                }
                return true;
            }
            case "configure":
                return startSetup(context, widgetId, null);
            default:
                break;
        }
        if (action.startsWith("toggle:")) {
            // "toggle:" is 7 characters long; the rest names the flag, which starts false, so the
            // first tap sets it true.
            String key = "toggle_" + action.substring(7);
            SharedPreferences prefs = WidgetPrefs.of(context);
            prefs.edit().putBoolean(key, !prefs.getBoolean(key, false)).apply();
            return true;
        }
        if (action.startsWith("open_app:")) {
            // "open_app:" is 9 characters long. getLaunchIntentForPackage gives null for a package
            // with no launcher entry, and launch then returns false.
            return launch(context, context.getPackageManager().getLaunchIntentForPackage(action.substring(9)));
        }
        if (action.startsWith("group_slot:")) {
            // The slot text must be a decimal number, because an empty slot reaches startSetup,
            // which parses it with Integer.parseInt.
            String slot = action.substring(11);
            // A filled slot opens its app or dials its contact; an empty one opens the slot picker.
            String value = ConfigReader.getString(ProfileStore.load(context, widgetId), "slot_" + slot, null);
            if (value == null) {
                return startSetup(context, widgetId, slot);
            }
            if (value.startsWith("tel:")) {
                // ACTION_DIAL only opens the dialer with the number filled in; no call is placed.
                return launch(context, new Intent(Intent.ACTION_DIAL, Uri.parse(value)));
            }
            return launch(context, context.getPackageManager().getLaunchIntentForPackage(value));
        }
        if (action.equals("edit_profile") || action.equals("edit_text")) {
            return launch(context, WidgetIntents.pickerIntent(widgetId, context, "profile"));
        }
        Log.w("WidgetActionRunner", "Unknown widget action " + action);
        return false;
    }

    /**
     * A down event followed by an up event makes one full key press; true is returned once both
     * are dispatched.
     */
    private static boolean sendMediaKey(Context context, int keyCode) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audio == null) {
            return false;
        }
        audio.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        audio.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        return true;
    }

    /** Opens the widget's picker (for the slot, when given); nothing changes on the widget yet. */
    private static boolean startSetup(Context context, int widgetId, String slot) {
        // Goes from binding key to layout to picker id; if any step yields null, launch receives
        // null and nothing opens.
        String key = WidgetPrefs.of(context).getString("binding_widget_" + widgetId, null);
        String pickerId = key == null ? null : WidgetIntents.pickerId(AppGraph.Companion.forContext(context).catalog().findLayout(key));
        Intent intent = pickerId == null ? null : WidgetIntents.pickerIntent(widgetId, context, pickerId);
        if (intent != null && slot != null) {
            intent.putExtra("slot", Integer.parseInt(slot));
        }
        return launch(context, intent);
    }

    private static boolean launch(Context context, Intent intent) {
        if (intent == null) {
            return false;
        }
        try {
            // FLAG_ACTIVITY_NEW_TASK is required because the context may not be an activity.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            Log.w("WidgetActionRunner", "Nothing handles " + intent, e);
        }
        // Returns false even when an activity started, since opening something leaves the widget
        // unchanged; only ActivityNotFoundException is caught.
        return false;
    }
}
