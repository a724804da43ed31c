/* Stand-in for a library internal that DispatchRunnable, TaskRunnable2 name; only the members they use. */
package unnamed;

public class ResultConsumer {
    public void accept(ResultWrapper resultWrapper) {
    }
}
