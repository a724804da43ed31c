/* Stand-in for com.bumptech.glide.request.FutureTarget. */
package unnamed;

public class ImageFuture {
}
