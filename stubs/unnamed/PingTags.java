/* Stand-in for a library internal that RatingHolder name; only the members they use. */
package unnamed;

public class PingTags {
    public static String forCode(int i) {
        return null;
    }
}
