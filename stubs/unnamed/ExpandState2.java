package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ExpandState2 {
    public boolean isReady() {
        return false;
    }

    public void setState(int i) {
    }
}
