/* The app's own image listener of ScreenshotCaptureActivity's ImageReader, as TaskRunnable kind 0
 * sets it. Nothing in the build constructs kind 0, so nothing reaches it. */
package unnamed;

import android.media.ImageReader;

public class ImageAvailableListener implements ImageReader.OnImageAvailableListener {
    public ImageAvailableListener(TaskRunnable taskRunnable, byte b) {
    }

    public void onImageAvailable(ImageReader imageReader) {
    }
}
