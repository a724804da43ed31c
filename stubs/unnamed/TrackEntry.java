/* Stand-in for a library internal that MultiRoleHandler name; only the members they use. */
package unnamed;

public class TrackEntry {
    public TrackEntry(int i, TrackSet trackSet, int i2, TrackChooser trackChooser, int i3) {
    }
}
