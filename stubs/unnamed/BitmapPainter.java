/* Stand-in for androidx.compose.ui.graphics.painter.BitmapPainter: the bitmap to draw. */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapPainter {
    public final Bitmap bitmap;

    public BitmapPainter(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
