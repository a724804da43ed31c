/* Stand-in for Glide-like decoder / listener. */
package unnamed;

public class ImageDecoder2 {
}
