/* Stand-in for a library internal that MultiRoleHandler name; only the members they use. */
package unnamed;

public class ImmutableSequences {
    public static SequenceMarker EMPTY_MARKER;

    public static ImmutableSequence fromArray(Object[] objArr, int i) {
        return null;
    }
}
