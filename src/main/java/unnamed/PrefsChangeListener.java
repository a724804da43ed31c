package unnamed;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.talvelor.application.LauncherApp;
import com.talvelor.services.MAccessibilityService;

/**
 * The running lock screen follows the app's settings: a new applied theme or a changed lock-screen
 * option redraws it (on the main thread).
 */
public final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final LauncherApp app;
    public final Handler main = new Handler(Looper.getMainLooper());

    public PrefsChangeListener(LauncherApp app) {
        this.app = app;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if (key == null || !(key.equals("applied_theme_json") || key.startsWith("SHOW_LOCK_") || key.equals("COMPACT_NOTIFICATIONS"))) {
            return;
        }
        this.main.post(new Runnable() {
            @Override
            public void run() {
                MAccessibilityService service = MAccessibilityService.instance;
                if (service != null && service.lockScreenView != null) {
                    service.lockScreenView.refreshTheme();
                }
            }
        });
    }
}
