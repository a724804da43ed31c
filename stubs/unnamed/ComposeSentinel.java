/* Stand-in for a library internal that ContinuationAdapter name; only the members they use. */
package unnamed;

public class ComposeSentinel {
    public static EmptyMarker EMPTY;
}
