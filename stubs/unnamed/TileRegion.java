package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class TileRegion {
    public TileRegion() {
    }

    public TileRegion(Bitmap bitmap, Rect rect) {
    }
}
