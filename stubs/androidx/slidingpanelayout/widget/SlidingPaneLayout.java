/* Stand-in for androidx.slidingpanelayout.widget.SlidingPaneLayout (SKELETON). */
package androidx.slidingpanelayout.widget;

public class SlidingPaneLayout extends android.view.ViewGroup {

    public SlidingPaneLayout(android.content.Context context) {
        super(context);
    }

    public SlidingPaneLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
