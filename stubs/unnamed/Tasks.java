/* Stand-in for com.google.android.gms.tasks.Tasks. */
package unnamed;

public final class Tasks {

    public static Deferred forError(Exception exception) {
        Deferred task = new Deferred();
        task.setException(exception);
        return task;
    }

    public static Deferred completed(Object result) {
        Deferred task = new Deferred();
        task.setResult(result);
        return task;
    }
}
