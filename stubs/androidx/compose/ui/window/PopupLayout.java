/* Stand-in for androidx.compose.ui.window.PopupLayout: the window view of a compose popup. */
package androidx.compose.ui.window;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowManager;

public class PopupLayout extends androidx.compose.ui.platform.AbstractComposeView {
    /** The window manager the popup was added through. */
    public final WindowManager D;
    /** What places the popup, and the layout direction it is placed for. */
    public PositionProvider F;
    public Object G;

    public PopupLayout(Context context) {
        this(context, null);
    }

    public PopupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.D = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /** disposeComposition, then the children go. */
    public void e() {
        b();
    }

    /** calculatePosition: the popup's packed position from the anchor bounds, window size, direction and popup size. */
    public interface PositionProvider {

        <A, D> long d(A anchorBounds, long windowSize, D layoutDirection, long popupSize);
    }
}
