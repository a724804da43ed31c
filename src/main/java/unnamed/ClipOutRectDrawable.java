/*
 * Draws the inherited rectangle shape with a cut-out rectangle excluded from painting. When the
 * state's cutout rectangle is empty it draws as the parent does.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Region;
import android.os.Build;

public final class ClipOutRectDrawable extends RectDrawable {

    @Override
    public final void drawShape(Canvas canvas) {
        if (state.cutoutRect.isEmpty()) {
            super.drawShape(canvas);
        } else {
            // The clip is pushed on the canvas save stack and popped by restore after drawing, so
            // the cut-out affects only this shape and no later drawing on the same canvas.
            canvas.save();
            // clipOutRect exists from API 26, and older levels reach the same effect with a
            // DIFFERENCE clip.
            if (Build.VERSION.SDK_INT >= 26) {
                canvas.clipOutRect(state.cutoutRect);
            } else {
                canvas.clipRect(this.state.cutoutRect, Region.Op.DIFFERENCE);
            }

            super.drawShape(canvas);
            canvas.restore();

        }
    }

    public ClipOutRectDrawable(ShapeModel constantState) {
        super(constantState);
    }
}
