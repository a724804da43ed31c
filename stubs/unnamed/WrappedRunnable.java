/* Stand-in for a library internal that NamedThreadFactory2 name; only the members they use. */
package unnamed;

public class WrappedRunnable implements Runnable {
    public WrappedRunnable(Runnable runnable, byte b) {
    }

    public void run() {
    }
}
