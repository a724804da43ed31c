package unnamed;

import android.content.ContentResolver;
import java.io.File;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class CompressRequest extends PickerPresenter {
    public int maxHeight;
    public int maxWidth;
    public long sizeThreshold;

    public File compressOnce(File file, int i) {
        return null;
    }

    public File getCacheDir() {
        return null;
    }

    public ContentResolver getContentResolver() {
        return null;
    }
}
