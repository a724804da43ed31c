/* Stand-in for androidx.appcompat.app.AppCompatDelegate's per-activity set-up: below API 33 the
 * app's own locales are applied to the activity. */
package unnamed;

import android.app.Activity;
import android.os.Build;

public final class ActivitySetup {

    public static void apply(Activity activity) {
        if (Build.VERSION.SDK_INT < 33) {
            LocaleDelegate.apply(activity, LocaleDelegate.stored(activity));
        }
    }
}
