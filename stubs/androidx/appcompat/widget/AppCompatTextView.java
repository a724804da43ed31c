/* Stand-in for androidx.appcompat.widget.AppCompatTextView (SKELETON). */
package androidx.appcompat.widget;

public class AppCompatTextView extends android.widget.TextView {

    public AppCompatTextView(android.content.Context context) {
        super(context);
    }

    public AppCompatTextView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
