package unnamed;

import android.graphics.Bitmap;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class RefCleaner {
    public Object bitmap;
    public Object queue;
    public Object region;

    public RefCleaner() {
    }

    public RefCleaner(Bitmap bitmap) {
    }

    public void clean(CleanupRef cleanupRef) {
    }
}
