/* Stand-in for androidx.compose.ui.platform.AndroidComposeView (SKELETON). */
package androidx.compose.ui.platform;

public class AndroidComposeView extends android.view.ViewGroup {

    public AndroidComposeView(android.content.Context context) {
        super(context);
    }

    public AndroidComposeView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
