/* Stand-in for androidx.compose.ui.window.PopupLayout (SKELETON). */
package androidx.compose.ui.window;

public class PopupLayout extends androidx.compose.ui.platform.AbstractComposeView {

    public PopupLayout(android.content.Context context) {
        super(context);
    }

    public PopupLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
