/* Stand-in for androidx.appcompat.view.menu.ListMenuItemView: one row of a popup menu list. */
package androidx.appcompat.view.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ListMenuItemView extends LinearLayout {
    private boolean forceShowIcon;
    private boolean groupDividerEnabled;

    public ListMenuItemView(Context context) {
        super(context);
    }

    public ListMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setForceShowIcon(boolean forceShow) {
        this.forceShowIcon = forceShow;
    }

    public void setGroupDividerEnabled(boolean enabled) {
        this.groupDividerEnabled = enabled;
    }
}
