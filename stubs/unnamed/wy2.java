package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class wy2 {
    public void collapseActionView() {
    }

    public boolean isCheckable() {
        return false;
    }

    public boolean isChecked() {
        return false;
    }
}
