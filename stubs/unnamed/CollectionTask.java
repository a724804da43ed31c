package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class CollectionTask {
    public ErrorReporter2 errorReporter;
    public Object lock;
    public boolean running;

    public void collect() {
    }
}
