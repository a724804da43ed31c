/* Stand-in for a library internal that MultiRoleHandler name; only the members they use. */
package unnamed;

public interface TrackInfoFactory {
    ImmutableSequence createTracks(int i, TrackSet trackSet, int[] iArr);
}
