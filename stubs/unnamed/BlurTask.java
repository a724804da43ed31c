/* Stand-in for a library internal that CommonUtils name; only the members they use. */
package unnamed;

import android.graphics.Bitmap;
import java.util.concurrent.Executor;

public class BlurTask {
    public BlurTask(RefCleaner refCleaner, BlurListener blurListener) {
    }

    public void executeOnExecutor(Executor executor, Bitmap[] bitmaps) {
    }
}
