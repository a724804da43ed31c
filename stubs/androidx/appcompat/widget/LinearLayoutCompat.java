/* Stand-in for androidx.appcompat.widget.LinearLayoutCompat (SKELETON). */
package androidx.appcompat.widget;

public class LinearLayoutCompat extends android.widget.LinearLayout {

    public LinearLayoutCompat(android.content.Context context) {
        super(context);
    }

    public LinearLayoutCompat(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
