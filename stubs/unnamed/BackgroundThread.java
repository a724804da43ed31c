/* Stand-in for a library internal that NamedThreadFactory2 name; only the members they use. */
package unnamed;

public class BackgroundThread extends Thread {
    public BackgroundThread(Runnable runnable) {
    }

    public BackgroundThread(Runnable runnable, String str) {
    }
}
