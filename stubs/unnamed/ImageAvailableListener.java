/* Stand-in for a library internal that TaskRunnable name; only the members they use. */
package unnamed;

import android.media.ImageReader;

public class ImageAvailableListener implements ImageReader.OnImageAvailableListener {
    public ImageAvailableListener(TaskRunnable taskRunnable, byte b) {
    }

    public void onImageAvailable(ImageReader imageReader) {
    }
}
