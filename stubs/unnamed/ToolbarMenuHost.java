/* Stand-in for a library internal that TaskRunnable name; only the members they use. */
package unnamed;

import android.view.Menu;
import android.view.Window;

public class ToolbarMenuHost {
    public Window.Callback windowCallback;

    public Menu getMenu() {
        return null;
    }
}
