/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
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
