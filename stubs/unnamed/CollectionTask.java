/* Stand-in for a library internal that TaskRunnable name; only the members they use. */
package unnamed;

public class CollectionTask {
    public ErrorReporter2 errorReporter;
    public Object lock;
    public boolean running;

    public void collect() {
    }
}
