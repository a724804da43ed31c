/*
 * Linear layout parameters that also carry an optional background drawable and label text. The
 * constructors mirror each source form of LinearLayout.LayoutParams.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class LabeledLayoutParams extends LinearLayout.LayoutParams {
    public Drawable background;
    public CharSequence label;

    public LabeledLayoutParams(int width, int height) {
        super(width, height);
        // Only the size constructor sets the extras explicitly; the others leave them at the field
        // default of null, so copies never carry them over.
        this.background = null;
        this.label = null;
    }

    public LabeledLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public LabeledLayoutParams(ViewGroup.LayoutParams p) {
        super(p);
    }

    public LabeledLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public LabeledLayoutParams(LinearLayout.LayoutParams source) {
        super(source);
    }
}
