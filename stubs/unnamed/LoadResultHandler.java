/* Stand-in for the ads SDK's listener told when its config fetch chain ends (DispatchTask2 kind 7). */
package unnamed;

public class LoadResultHandler {
    public final Object loader;
    public final Task task;
    public final byte kind;

    public LoadResultHandler(Object loader, Task task, byte kind) {
        this.loader = loader;
        this.task = task;
        this.kind = kind;
    }
}
