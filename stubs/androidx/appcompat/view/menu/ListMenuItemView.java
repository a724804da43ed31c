/* Stand-in for androidx.appcompat.view.menu.ListMenuItemView: one row of a popup menu list. */
package androidx.appcompat.view.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ListMenuItemView extends LinearLayout {
    public ListMenuItemView(Context context) {
        super(context);
    }

    public ListMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
