package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class TrackEntry {
    public TrackEntry() {
    }

    public TrackEntry(int i, TrackSet trackSet, int i2, TrackChooser trackChooser, int i3) {
    }
}
