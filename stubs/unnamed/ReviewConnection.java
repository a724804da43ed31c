/* Stand-in for com.google.android.play.core.review internal service connection. */
package unnamed;

public class ReviewConnection {
}
