/* Stand-in for a com.google.android.gms.tasks listener entry: on the executor, a completion
 * listener always hears of the task, a success or state listener only of a result. */
package unnamed;

import java.util.concurrent.Executor;

public class SuccessListenerEntry {
    public final Executor executor;
    public final Object listener;
    public final Deferred continuation;

    public SuccessListenerEntry(Executor executor, Object listener, Deferred continuation) {
        this.executor = executor;
        this.listener = listener;
        this.continuation = continuation;
    }

    public void dispatch(final Deferred task) {
        Runnable call = new Runnable() {
            @Override
            public void run() {
                SuccessListenerEntry.this.deliver(task);
            }
        };
        if (this.executor != null) {
            this.executor.execute(call);
        } else {
            call.run();
        }
    }

    public void deliver(Deferred task) {
        Object target = this.listener;
        // Only completion, success and state listeners have a branch here, so a failed task
        // reaches a completion listener and nothing else.
        if (target instanceof Deferred.Listener) {
            ((Deferred.Listener) target).onComplete(task);
        } else if (task.isSuccessful()) {
            if (target instanceof Checks) {
                ((Checks) target).onSuccess(task.getResult());
            } else if (target instanceof InAppUpdateListener) {
                ((InAppUpdateListener) target).onStateUpdate(task.getResult());
            }
        }
        if (this.continuation != null) {
            if (task.isSuccessful()) {
                this.continuation.setResult(task.getResult());
            } else {
                // A failed task's exception goes to the continuation unchanged.
                this.continuation.setException(task.getException());
            }
        }
    }
}
