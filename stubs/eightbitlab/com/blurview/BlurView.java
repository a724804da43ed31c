/*
 * Stand-in for BlurView (eightbitlab): a FrameLayout whose background is a blurred copy of the
 * views behind it, drawn by its BlurController (field n, also reached as blurController in the
 * app's code), with the overlay colour o on top. Without a controller it shows the overlay colour.
 */
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    /** Draws nothing, so the overlay colour alone shows. */
    private static final BlurController NONE = new BlurController() {
        @Override
        public boolean draw(Canvas canvas) {
            return false;
        }

        @Override
        public void updateBlurViewSize() {
        }

        @Override
        public void destroy() {
        }
    };

    public BlurController n = NONE;
    public BlurController blurController = NONE;
    /** The overlay colour. */
    public int o;
    /** True while a controller draws the root into its bitmap: no BlurView then draws (none blurs another's blur). */
    static boolean capturing;

    public BlurView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BlurView setOverlayColor(int color) {
        this.o = color;
        BlurController controller = controller();
        if (controller instanceof PreDrawBlurController) {
            ((PreDrawBlurController) controller).overlayColor = color;
        }
        invalidate();
        return this;
    }

    /** The controller last set under either name. */
    private BlurController controller() {
        return this.n != NONE ? this.n : this.blurController;
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.capturing) {
            return;
        }
        if (!controller().draw(canvas)) {
            canvas.drawColor(this.o);
        }
        super.draw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        controller().updateBlurViewSize();
    }
}
