package unnamed;

import android.content.Context;

/**
 * The app-open ad is for returning users: the flag "returning" in "app_open_gate" is written when
 * the app goes to the background after the tour was done, and read before an app-open ad.
 */
public final class AdPolicy {

    public static boolean appOpenAllowed(Context context) {
        return context.getSharedPreferences("app_open_gate", Context.MODE_PRIVATE).getBoolean("returning", false);
    }

    public static boolean shouldMarkReturning(Context context) {
        return context.getSharedPreferences("intro", Context.MODE_PRIVATE).getBoolean("tour_done", false);
    }
}
