/* Stand-in for a library internal that TaskRunnable name; only the members they use. */
package unnamed;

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
