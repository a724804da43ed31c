/* Stand-in for androidx.appcompat.widget.ScrollingTabContainerView: the scrolling tab row of an action bar. */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class ScrollingTabContainerView extends HorizontalScrollView {
    public ScrollingTabContainerView(Context context) {
        super(context);
    }

    public ScrollingTabContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
