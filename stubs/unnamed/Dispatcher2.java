/* Stand-in for a library internal that DispatchTask, TaskRunnable2 name; only the members they use. */
package unnamed;

public class Dispatcher2 {
    public QueueTracker codec;
    public Config2 config;

    public Operation createOperation() {
        return null;
    }

    public void discard(int i, Item item, LoadData loadData) {
    }

    public void onLoadStarted(int i, Item item, Callback callback, Token token, int i2) {
    }

    /** Queues a service operation under its code; nothing in the build starts TaskRunnable2 kind 7. */
    public void post(Operation operation, int code, Object task) {
    }
}
