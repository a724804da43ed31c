package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class WakeLockWrapper {
    public int count;
    public Object lock;
    public String tag;

    public boolean isHeld() {
        return false;
    }

    public void release() {
    }

    public void releaseAll() {
    }
}
