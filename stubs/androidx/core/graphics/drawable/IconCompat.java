/* Stand-in for androidx.core.graphics.drawable.IconCompat: an icon made from a bitmap. */
package androidx.core.graphics.drawable;

import android.graphics.Bitmap;

public class IconCompat {
    /** The bitmap the icon shows. */
    public final Bitmap bitmap;

    private IconCompat(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static IconCompat createWithBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            throw new IllegalArgumentException("Bitmap must not be null.");
        }
        return new IconCompat(bitmap);
    }
}
