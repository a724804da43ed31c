/* Stand-in for androidx.appcompat.view.menu.ListMenuItemView (SKELETON). */
package androidx.appcompat.view.menu;

public class ListMenuItemView extends android.widget.LinearLayout {

    public ListMenuItemView(android.content.Context context) {
        super(context);
    }

    public ListMenuItemView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
