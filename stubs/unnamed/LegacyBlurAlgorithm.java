/* Stand-in for BlurView's RenderScriptBlur (before API 31): a box blur over the bitmap. */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import eightbitlab.com.blurview.PreDrawBlurController;

public class LegacyBlurAlgorithm implements BlurAlgorithm {
    public final Context context;

    public LegacyBlurAlgorithm(Context context) {
        this.context = context;
    }

    @Override
    public Bitmap blur(Bitmap bitmap, float radius) {
        PreDrawBlurController.boxBlur(bitmap, Math.max(1, Math.round(radius)));
        return bitmap;
    }
}
