package unnamed;

import com.google.android.ump.UserMessagingPlatform;
import com.talvelor.application.LauncherApp;

/**
 * The gate of house interstitials: the user's ad consent (the consent SDK's answer), and the
 * record of a full-screen ad shown, so that other full-screen ads keep their distance from it.
 */
public final class AdConsent {
    private AdConsent() {
    }

    public static boolean isConsentGiven() {
        LauncherApp app = LauncherApp.getInstance();
        return app != null && UserMessagingPlatform.getConsentInformation(app).canRequestAds();
    }

    public static void recordShown() {
        AdShowTracker.markShowing();
    }
}
