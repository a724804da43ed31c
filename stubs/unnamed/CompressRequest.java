/* Stand-in for a library internal that MultiModeTask name; only the members they use. */
package unnamed;

import android.content.ContentResolver;
import java.io.File;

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
