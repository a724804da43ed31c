/* Stand-in for androidx.core.view.WindowInsetsControllerCompat.Impl26: status and navigation icons
 * through the decor view's flags. */
package unnamed;

import android.view.View;
import android.view.Window;

public class Api26SystemBarsController extends LegacySystemBarsController {

    public Api26SystemBarsController(Window window, InsetsHolder insets) {
        super(window, insets);
    }

    @Override
    public void setLightNavigationBars(boolean light) {
        this.setFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light);
    }
}
