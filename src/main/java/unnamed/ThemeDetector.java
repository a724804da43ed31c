package unnamed;

import android.content.Context;
import android.content.res.Configuration;

/** The widgets' scheme for the current night mode. */
public final class ThemeDetector {

    public static BitmapLoader detect(Context context) {
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return BitmapLoader.Companion.forNight(mode == Configuration.UI_MODE_NIGHT_YES);
    }
}
