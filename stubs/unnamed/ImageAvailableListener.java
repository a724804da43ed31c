package unnamed;

import android.media.ImageReader;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ImageAvailableListener implements ImageReader.OnImageAvailableListener {
    public ImageAvailableListener() {
    }

    public ImageAvailableListener(TaskRunnable taskRunnable, byte b) {
    }

    public void onImageAvailable(ImageReader imageReader) {
    }
}
