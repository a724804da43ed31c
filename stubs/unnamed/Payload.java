/* Stand-in for a library internal that PayloadEncoder, RatingHolder name; only the members they use. */
package unnamed;

public class Payload {
}
