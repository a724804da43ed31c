/* Stand-in for androidx.drawerlayout.widget.DrawerLayout (SKELETON). */
package androidx.drawerlayout.widget;

public class DrawerLayout extends android.view.ViewGroup {

    public DrawerLayout(android.content.Context context) {
        super(context);
    }

    public DrawerLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
