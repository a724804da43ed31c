package unnamed;

import com.talvelor.activites.StartActivity;

/** The splash screen's first-start step (SplashStep kind 1, while the tour is still to come). */
public final class SplashHelper {

    /**
     * Nothing is waited for on a first start: no app-open ad is loaded or shown before the tour,
     * and the splash step moves on at once. No other first-start work is named by the code.
     */
    public static void handleFresh(StartActivity activity) {
    }
}
