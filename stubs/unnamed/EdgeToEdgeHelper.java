/* Stand-in for androidx.activity.EdgeToEdge.enable: the window draws behind transparent system
 * bars, with icons light or dark to suit the style (or the night mode). */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;

public final class EdgeToEdgeHelper {

    /** The defaults form: bit 1 of mask leaves the status style default, bit 2 the navigation one. */
    public static void enable(Activity activity, BarStyle statusStyle, int mask) {
        enable(activity, (mask & 1) != 0 || statusStyle == null ? BarStyle.defaultStyle() : statusStyle, BarStyle.defaultStyle());
    }

    public static void enable(Activity activity, BarStyle statusStyle, BarStyle navigationStyle) {
        Window window = activity.getWindow();
        boolean night = (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(false);
        }
        window.setStatusBarColor(night ? statusStyle.darkScrim : statusStyle.lightScrim);
        window.setNavigationBarColor(night ? navigationStyle.darkScrim : Color.TRANSPARENT);
        InsetsHolder insets = new InsetsHolder(window.getDecorView());
        SystemBarsController controller = Build.VERSION.SDK_INT >= 30 ? new Api30SystemBarsController(window, insets)
                : Build.VERSION.SDK_INT >= 26 ? new Api26SystemBarsController(window, insets)
                : new LegacySystemBarsController(window, insets);
        controller.setLightStatusBars(statusStyle.lightBars == null ? !night : statusStyle.lightBars);
        controller.setLightNavigationBars(navigationStyle.lightBars == null ? !night : navigationStyle.lightBars);
    }
}
