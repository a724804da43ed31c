/*
 * Receives position, size, progress, completion and failure callbacks, with a separate callback
 * for I/O errors.
 */
package unnamed;

import java.io.IOException;

public interface ErrorListener {
   void onPosition(long seconds, boolean finished);

   void onSizeChanged(int width, int height);

   void onProgress(int progress);

   void onFinished();

   void onFailure(String message, Exception error);

   void onIoError(IOException error);
}
