/* Stand-in for androidx.appcompat.widget.ScrollingTabContainerView (SKELETON). */
package androidx.appcompat.widget;

public class ScrollingTabContainerView extends android.widget.HorizontalScrollView {

    public ScrollingTabContainerView(android.content.Context context) {
        super(context);
    }

    public ScrollingTabContainerView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
