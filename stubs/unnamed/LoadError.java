/* Stand-in for a library internal that AdSignalListener, TaskRunnable name; only the members they use. */
package unnamed;

public class LoadError {
    public LoadError(int i, String str) {
    }
}
