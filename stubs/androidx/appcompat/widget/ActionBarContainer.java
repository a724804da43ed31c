/* Stand-in for androidx.appcompat.widget.ActionBarContainer (SKELETON). */
package androidx.appcompat.widget;

public class ActionBarContainer extends android.widget.FrameLayout {

    public ActionBarContainer(android.content.Context context) {
        super(context);
    }

    public ActionBarContainer(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
