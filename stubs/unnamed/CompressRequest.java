package unnamed;

import java.io.File;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class CompressRequest {
    public int maxHeight;
    public int maxWidth;
    public long sizeThreshold;

    public File compressOnce(File file, int i) {
        return null;
    }

    public Object getCacheDir() {
        return null;
    }

    public Object getContentResolver() {
        return null;
    }
}
