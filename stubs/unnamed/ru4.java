/* Stand-in for the support library's MenuItem extension that menu items implement. */
package unnamed;

import android.view.MenuItem;

public interface ru4 extends MenuItem {
    ru4 a(o3 o3);

    o3 b();

    ru4 setSupportContentDescription(CharSequence charSequence);

    ru4 setSupportTooltipText(CharSequence charSequence);
}
