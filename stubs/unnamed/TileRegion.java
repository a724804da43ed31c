/* Stand-in for a library internal that ComposeColorConverter name; only the members they use. */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class TileRegion {
    public TileRegion(Bitmap bitmap, Rect rect) {
    }
}
