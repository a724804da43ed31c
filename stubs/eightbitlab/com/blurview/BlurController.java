/* Stand-in for BlurView's BlurController: what draws a BlurView's blurred background. */
package eightbitlab.com.blurview;

import android.graphics.Canvas;

public interface BlurController {
    /** Draws the blurred background; false when there is nothing to draw. */
    boolean draw(Canvas canvas);

    void updateBlurViewSize();

    void destroy();
}
