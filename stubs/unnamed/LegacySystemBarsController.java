/* Stand-in for androidx.core.view.WindowInsetsControllerCompat.Impl23: status-bar icons only. */
package unnamed;

import android.view.View;
import android.view.Window;

/**
 * Sets only the light status-bar UI flag; light navigation-bar requests are ignored.
 */
public class LegacySystemBarsController extends SystemBarsController {

    public LegacySystemBarsController(Window window, InsetsHolder insets) {
        super(window, insets);
    }

    @Override
    public void setLightStatusBars(boolean light) {
        this.setFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
    }

    @Override
    public void setLightNavigationBars(boolean light) {
    }
}
