/* Stand-in for androidx.appcompat.widget.ActivityChooserView (SKELETON). */
package androidx.appcompat.widget;

public class ActivityChooserView extends android.view.ViewGroup {

    public ActivityChooserView(android.content.Context context) {
        super(context);
    }

    public ActivityChooserView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
