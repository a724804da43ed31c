/* Stand-in for a library internal that CountIncrementer, RatingHolder name; only the members they use. */
package unnamed;

public interface UpdateCallback {
}
