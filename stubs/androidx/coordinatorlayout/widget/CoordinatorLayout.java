/* Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout (SKELETON). */
package androidx.coordinatorlayout.widget;

public class CoordinatorLayout extends android.view.ViewGroup {

    public CoordinatorLayout(android.content.Context context) {
        super(context);
    }

    public CoordinatorLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
