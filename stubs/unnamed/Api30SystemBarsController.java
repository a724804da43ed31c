/* Stand-in for androidx.core.view.WindowInsetsControllerCompat.Impl30: the platform
 * WindowInsetsController's appearance bits. */
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

public class Api30SystemBarsController extends SystemBarsController {

    public Api30SystemBarsController(Window window, InsetsHolder insets) {
        super(window, insets);
    }

    public final void setAppearance(int bit, boolean on) {
        WindowInsetsController controller = this.window.getInsetsController();
        if (controller != null) {
            controller.setSystemBarsAppearance(on ? bit : 0, bit);
        }
    }

    @Override
    public void setLightStatusBars(boolean light) {
        this.setAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, light);
    }

    @Override
    public void setLightNavigationBars(boolean light) {
        this.setAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, light);
    }
}
