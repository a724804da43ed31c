package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ScheduledTask {
    public String name;
    public TaskQueue queue;

    public long runOnce() {
        return 0;
    }
}
