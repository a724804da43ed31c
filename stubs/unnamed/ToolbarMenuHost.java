package unnamed;

import android.view.Menu;
import android.view.Window;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ToolbarMenuHost {
    public Window.Callback windowCallback;

    public Menu getMenu() {
        return null;
    }
}
