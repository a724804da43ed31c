/* Stand-in for androidx.appcompat.widget.ActivityChooserView: a share-target chooser button; this one has no popup of targets. */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ActivityChooserView extends FrameLayout {
    /** Whether the chooser was asked to show its targets. */
    public boolean x;

    public ActivityChooserView(Context context) {
        super(context);
    }

    public ActivityChooserView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No popup of targets is ever shown here. */
    public boolean isShowingPopup() {
        return false;
    }
}
