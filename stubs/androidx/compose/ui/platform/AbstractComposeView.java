/* Stand-in for androidx.compose.ui.platform.AbstractComposeView: a view that would host composed content; this one hosts none. */
package androidx.compose.ui.platform;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class AbstractComposeView extends FrameLayout {
    /** The view-tree flags word the runnable reads. */
    public static int w;

    public AbstractComposeView(Context context) {
        super(context);
    }

    public AbstractComposeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** disposeComposition: with no composition made, it only drops the children. */
    public void b() {
        removeAllViews();
    }
}
