package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class AdFailure {
    public AdFailure() {
    }

    public AdFailure(int i, String str, String str2, Object obj, Object obj2) {
    }
}
