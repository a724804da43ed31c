package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class AnimationValues {
    public int size() {
        return 0;
    }

    public Object valueAt(int i) {
        return null;
    }
}
