/* Stand-in for a library internal that Response name; only the members they use. */
package unnamed;

public class CachePolicy {
    public static int DEFAULT_FLAGS;

    /** The cache directives of a header list; this stand-in's header list holds none. */
    public static CachePolicy parse(HeaderList headers) {
        return new CachePolicy();
    }
}
