package unnamed;

import android.content.SharedPreferences;

import com.talvelor.application.LauncherApp;

/** A change of the app's settings repaints the home-screen widgets, which show them. */
public final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final LauncherApp app;

    public PrefsChangeListener(LauncherApp app) {
        this.app = app;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        WidgetUpdater.scheduleRepaint(this.app.getApplicationContext());
    }
}
