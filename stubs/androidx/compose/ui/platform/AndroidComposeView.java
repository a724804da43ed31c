/* Stand-in for androidx.compose.ui.platform.AndroidComposeView: the view that would own a compose layout tree; it keeps the pending hover event and has no semantics tree. */
package androidx.compose.ui.platform;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class AndroidComposeView extends FrameLayout {
    /** The last hover/move event, to be replayed, and when it was recorded. */
    public MotionEvent z0;
    public long A0;

    public AndroidComposeView(Context context) {
        super(context);
    }

    public AndroidComposeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** sendSimulatedEvent: replays the event with the given action as a plain touch event. */
    public void H(MotionEvent event, int action, long eventTime, boolean forceHover) {
        MotionEvent copy = MotionEvent.obtain(event.getDownTime(), eventTime, action, event.getX(), event.getY(), event.getMetaState());
        dispatchTouchEvent(copy);
        copy.recycle();
    }

    /** measureAndLayout: lays the view out again when asked to. */
    public void r(boolean sendPointerUpdate) {
        requestLayout();
    }

    public SemanticsOwner getSemanticsOwner() {
        return new SemanticsOwner();
    }

    /** The semantics tree of the view; no compose content, so no root node. */
    public static final class SemanticsOwner {

        /** getUnmergedRootSemanticsNode. */
        public <T> T a() {
            return null;
        }
    }
}
