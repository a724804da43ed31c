package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class WakeLockWrapper {
    public Object count;
    public Object lock;
    public Object tag;

    public boolean isHeld() {
        return false;
    }

    public void release() {
    }

    public void releaseAll() {
    }
}
