package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class TrailersSource {
    public static final TrailersSource EMPTY = new TrailersSource();
}
