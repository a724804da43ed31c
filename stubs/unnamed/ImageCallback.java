/* The app's own callback told when TaskRunner2 kind 1 has saved the lock background image (through
 * CallbackPoster). Nothing in the build constructs kind 1, so nothing reaches it. */
package unnamed;

public class ImageCallback {
}
