package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class BlurUtils {
    public static Bitmap blur(Context context, Bitmap bitmap, BlurFactor blurFactor) {
        return null;
    }

    public static Bitmap blurBitmap(Context context, Bitmap bitmap, BlurOptions blurOptions) {
        return null;
    }
}
