/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

public class CallbackPoster implements Runnable {
    public CallbackPoster() {
    }

    public CallbackPoster(ImageCallback imageCallback, byte b) {
    }

    public void run() {
    }
}
