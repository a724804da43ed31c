/*
 * Draws an action bar container's backgrounds by reading its fields each time it is drawn. In
 * split mode only the split background is painted. Otherwise the normal background is painted,
 * with the stacked background over it when the container is stacked. The outline follows the same
 * split choice, so the shadow shape matches the painted background. Alpha and color filter calls
 * are ignored, and opacity is reported as 0.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public final class ActionBarBackground extends Drawable {
    /**
     * The container's background drawables and split/stacked flags are read on every draw and
     * outline call, so later changes to the container show without rebuilding this drawable.
     */
    public final ActionBarContainer container;

    public ActionBarBackground(ActionBarContainer container) {
        this.container = container;
    }

    @Override
    public final void draw(Canvas canvas) {
        boolean isSplit = container.mIsSplit;
        if (isSplit) {
            Drawable drawable = container.mSplitBackground;
            boolean isNotNull = drawable != null;
            if (isNotNull) {
                container.mSplitBackground.draw(canvas);
            }
        } else {
            Drawable normalBackground = container.mBackground;
            boolean isNotNull = normalBackground != null;
            if (isNotNull) {
                container.mBackground.draw(canvas);
            }
            // The stacked background is drawn after the normal one so it lies on top; it needs
            // both a non-null drawable and the stacked flag.
            Drawable stackedBackground = container.mStackedBackground;
            boolean isNotNull2 = stackedBackground != null;
            if (isNotNull2) {
                boolean isStacked = container.mIsStacked;
                if (isStacked) {
                    container.mStackedBackground.draw(canvas);
                }
            }
        }
    }

    @Override
    public final int getOpacity() {
        // 0 is PixelFormat.UNKNOWN.
        return 0;
    }

    @Override
    public final void getOutline(Outline outline) {
        boolean isSplit = container.mIsSplit;
        if (isSplit) {
            Drawable splitBackground = container.mSplitBackground;
            boolean isNotNull = splitBackground != null;
            if (isNotNull) {
                Drawable bg = container.mSplitBackground;
                bg.getOutline(outline);
            }
        } else {
            // Outside split mode only the normal background supplies the outline, and the stacked
            // one is never consulted. When the chosen drawable is null the outline is left as the
            // caller passed it.
            Drawable bg = container.mBackground;
            boolean isNotNull = bg != null;
            if (isNotNull) {
                Drawable bg1 = container.mBackground;
                bg1.getOutline(outline);
            }
        }
    }

    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
