package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class Keyframe {
    public Object end;
    public Object start;

    public Keyframe() {
    }

    public Keyframe(KeyValues keyValues, KeyValues keyValues2) {
    }
}
