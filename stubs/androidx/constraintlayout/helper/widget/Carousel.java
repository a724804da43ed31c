/* Stand-in for androidx.constraintlayout.helper.widget.Carousel (SKELETON). */
package androidx.constraintlayout.helper.widget;

public class Carousel extends android.view.View {

    public Carousel(android.content.Context context) {
        super(context);
    }

    public Carousel(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
