/* Stand-in for com.google.android.gms.tasks.TaskCompletionSource. */
package unnamed;

public class TaskSource {
    /**
     * Real class exposes getTask() instead.
     */
    public final Deferred task = new Deferred();

    public void setResult(Object result) {
        this.task.setResult(result);
    }

    public void setException(Exception exception) {
        this.task.setException(exception);
    }
}
