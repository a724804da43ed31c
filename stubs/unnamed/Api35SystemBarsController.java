/* Stand-in for androidx.core.view.WindowInsetsControllerCompat.Impl35 (as Impl30 on this host). */
package unnamed;

import android.view.Window;

public class Api35SystemBarsController extends Api30SystemBarsController {

    public Api35SystemBarsController(Window window, InsetsHolder insets) {
        super(window, insets);
    }
}
