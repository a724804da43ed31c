/* Stand-in for Glide-like bitmap loader component. */
package unnamed;

public class BitmapLoader {
}
