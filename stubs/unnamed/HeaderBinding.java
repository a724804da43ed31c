/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

import android.view.View;

public class HeaderBinding {
    public View iconView;
    public TextInputLayoutHost titleLayout;
}
