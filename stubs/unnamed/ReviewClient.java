/* Stand-in for com.google.android.play.core.review.ReviewManager. */
package unnamed;

public class ReviewClient {
}
