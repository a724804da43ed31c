/* The app's own runnable that posts ImageCallback once TaskRunner2 kind 1 has saved the lock
 * background image. Nothing in the build constructs kind 1, so nothing reaches it. */
package unnamed;

public class CallbackPoster implements Runnable {
    public CallbackPoster() {
    }

    public CallbackPoster(ImageCallback imageCallback, byte b) {
    }

    public void run() {
    }
}
