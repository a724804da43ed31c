/* Stand-in for androidx.cardview.widget.CardView: a frame with a rounded, coloured background. */
package androidx.cardview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public CardView(Context context) {
        super(context);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCardBackgroundColor(int color) {
        // Unlike androidx, a non-gradient background is replaced by a square, unshadowed
        // GradientDrawable.
        GradientDrawable background = getBackground() instanceof GradientDrawable ? (GradientDrawable) getBackground() : new GradientDrawable();
        background.setColor(color);
        setBackground(background);
    }
}
