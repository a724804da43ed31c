/* Stand-in for a library internal that ConditionalTaskRunnable, TaskRunnable name; only the members they use. */
package unnamed;

public class ScheduledTask {
    public String name;
    public TaskQueue queue;

    public long runOnce() {
        return 0;
    }
}
