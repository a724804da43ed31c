package unnamed;

import com.talvelor.application.LauncherApp;

/** Whether a full-screen ad is on screen, so the app-open ad does not show over it. */
public final class AdDisplayState {

    public static void onAdShowing() {
        LauncherApp.adShowing = true;
        AdShowTracker.markShowing();
    }

    public static void onAdHidden() {
        LauncherApp.adShowing = false;
    }
}
