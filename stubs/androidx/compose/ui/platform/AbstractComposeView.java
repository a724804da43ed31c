/* Stand-in for androidx.compose.ui.platform.AbstractComposeView (SKELETON). */
package androidx.compose.ui.platform;

public abstract class AbstractComposeView extends android.view.ViewGroup {

    public AbstractComposeView(android.content.Context context) {
        super(context);
    }

    public AbstractComposeView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
