/* Stand-in for BlurView's BlurAlgorithm: blurs a (downscaled) bitmap. */
package eightbitlab.com.blurview;

import android.graphics.Bitmap;

public interface BlurAlgorithm {
    /** Returns the blurred bitmap, which may be the one passed in. */
    Bitmap blur(Bitmap bitmap, float radius);
}
