package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class Cursor {
    public int current;
    public int end;

    public void advance() {
    }

    public boolean matches(int i) {
        return false;
    }

    public void next() {
    }
}
