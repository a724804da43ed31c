package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ImmutableSequences {
    public static SequenceMarker EMPTY_MARKER;

    public static ImmutableSequence fromArray(Object[] objArr, int i) {
        return null;
    }
}
