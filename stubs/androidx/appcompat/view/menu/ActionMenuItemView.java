/* Stand-in for androidx.appcompat.view.menu.ActionMenuItemView: a menu item shown in an action bar (a plain text view here). */
package androidx.appcompat.view.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.MenuItemImpl;

public class ActionMenuItemView extends TextView {
    /** The menu item it shows. */
    public MenuItemImpl v;

    public ActionMenuItemView(Context context) {
        super(context);
    }

    public ActionMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
