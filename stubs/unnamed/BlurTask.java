package unnamed;

import android.graphics.Bitmap;
import java.util.concurrent.Executor;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class BlurTask {
    public BlurTask() {
    }

    public BlurTask(RefCleaner refCleaner, BlurListener blurListener) {
    }

    public void executeOnExecutor(Executor executor, Bitmap[] bitmaps) {
    }
}
