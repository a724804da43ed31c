/* Stand-in for BlurView's RenderEffectBlur (API 31+). This host draws no RenderEffect into a
 * bitmap, so the blur is the box blur over the bitmap. */
package unnamed;

import android.graphics.Bitmap;

import eightbitlab.com.blurview.PreDrawBlurController;

public class RenderEffectBlur implements BlurAlgorithm {

    @Override
    public Bitmap blur(Bitmap bitmap, float radius) {
        PreDrawBlurController.boxBlur(bitmap, Math.max(1, Math.round(radius)));
        return bitmap;
    }
}
