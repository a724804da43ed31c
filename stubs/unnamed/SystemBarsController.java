/* Stand-in for androidx.core.view.WindowInsetsControllerCompat.Impl: light or dark system-bar
 * icons for a window. The API-level subclasses differ only in how the platform is asked. */
package unnamed;

import android.view.View;
import android.view.Window;

public abstract class SystemBarsController {
    public final Window window;
    public final InsetsHolder insets;

    protected SystemBarsController(Window window, InsetsHolder insets) {
        this.window = window;
        this.insets = insets;
    }

    /** Light bars mean dark icons. */
    public abstract void setLightStatusBars(boolean light);

    public abstract void setLightNavigationBars(boolean light);

    public void setLightBars(boolean light) {
        this.setLightStatusBars(light);
        this.setLightNavigationBars(light);
    }

    /** Sets or clears a View.SYSTEM_UI_FLAG_* bit on the decor view. */
    protected final void setFlag(int flag, boolean on) {
        View decor = this.window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
    }
}
