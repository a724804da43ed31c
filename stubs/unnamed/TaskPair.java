/* Stand-in for the ads SDK's source of its two config-fetch tasks (DispatchTask2 kind 7) and for
 * its wait-for-all helper. */
package unnamed;

public class TaskPair {
    public Task first;
    public Task second;

    public Task first() {
        return this.first;
    }

    public Task second() {
        return this.second;
    }

    /** A task standing for all of the given ones. */
    public static Task all(Task[] tasks) {
        return new Task();
    }
}
