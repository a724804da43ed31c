/* Stand-in for a library internal that Response name; only the members they use. */
package unnamed;

public class TrailersSource {
    public static final TrailersSource EMPTY = new TrailersSource();
}
