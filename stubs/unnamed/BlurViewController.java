/* Stand-in for BlurView's PreDrawBlurController as the theme preview sets it up: the window
 * background is drawn under the root before it is blurred. */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.PreDrawBlurController;

public class BlurViewController extends PreDrawBlurController {
    public Drawable windowBackground;

    public BlurViewController(BlurView blurView, ViewGroup rootView, int overlayColor, Object algorithm) {
        super(blurView, rootView, overlayColor, algorithm);
    }

    @Override
    public void update() {
        this.frameClearDrawable = this.windowBackground;
        super.update();
    }
}
