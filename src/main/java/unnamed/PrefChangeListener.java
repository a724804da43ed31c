/*
 * Reacts to the keys that affect the overlay: the date and time colour recolours the top bar, and
 * any SHOW_LOCK_ key or COMPACT_NOTIFICATIONS updates the time visibility, but only while a lock
 * screen view exists.
 */
package unnamed;

import android.content.SharedPreferences;

import com.talvelor.services.MAccessibilityService;

/**
 * Applies settings changed in the app to the running overlay.
 */
public final class PrefChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final MAccessibilityService service;

    public PrefChangeListener(MAccessibilityService service) {
        this.service = service;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // A null key, which the platform sends when the preferences are cleared, is ignored.
        if (key == null) return;
        if (key.equals("DATE_TIME_COLOR")) {
            this.service.updateTopBarColors();
        } else if ((key.startsWith("SHOW_LOCK_") || key.equals("COMPACT_NOTIFICATIONS")) && this.service.lockScreenView != null) {
            this.service.lockScreenView.updateTimeVisibility();
        }
    }
}
