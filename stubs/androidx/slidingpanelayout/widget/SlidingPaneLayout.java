/* Stand-in for androidx.slidingpanelayout.widget.SlidingPaneLayout: a frame holding the folding feature it lays its panes by. */
package androidx.slidingpanelayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import unnamed.LayoutFeature;

public class SlidingPaneLayout extends FrameLayout {
    /** The display feature (fold) the panes are split by, or null. */
    public LayoutFeature H;

    public SlidingPaneLayout(Context context) {
        super(context);
    }

    public SlidingPaneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
