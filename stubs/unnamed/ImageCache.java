/* The app's own image cache (downloads to a file, decoded bitmaps by URL, failure times), as
 * TaskRunner2 kind 5 uses it. Nothing in the build constructs kind 5, so nothing reaches it. */
package unnamed;

import android.graphics.Bitmap;
import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class ImageCache {
    public static HashMap bitmaps;
    public static HashMap failedAt;
    public static ConcurrentHashMap.KeySetView inFlight;
    public static final ImageCache instance = new ImageCache();

    public static Bitmap decode(File file) {
        return null;
    }

    public void download(File file, String str) {
    }

    public static void trim() {
    }
}
