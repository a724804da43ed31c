/* Stand-in for com.google.android.gms.tasks.Task: completes once with a result or an exception and
 * then runs its listeners, each on its executor. */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class Deferred {

    /** A listener told of the finished task. */
    public interface Listener {
        void onComplete(Deferred task);
    }

    public final ArrayList<Object> listenerQueue = new ArrayList<>();
    public boolean complete;
    public boolean cancelled;
    public Object result;
    public Exception exception;

    public synchronized boolean isComplete() {
        return this.complete;
    }

    public synchronized boolean isSuccessful() {
        return this.complete && !this.cancelled && this.exception == null;
    }

    public synchronized Object getResult() {
        if (this.exception != null) {
            throw new IllegalStateException(this.exception);
        }
        return this.result;
    }

    public synchronized Exception getException() {
        return this.exception;
    }

    public void setResult(Object result) {
        synchronized (this) {
            if (this.complete) {
                return;
            }
            this.complete = true;
            this.result = result;
        }
        this.flushIfComplete();
    }

    public void setException(Exception exception) {
        synchronized (this) {
            if (this.complete) {
                return;
            }
            this.complete = true;
            this.exception = exception;
        }
        this.flushIfComplete();
    }

    /** Listeners run on the executor given (or at once); an entry decides itself what to do. */
    public Deferred addListener(Executor executor, Object listener) {
        synchronized (this) {
            this.listenerQueue.add(new SuccessListenerEntry(executor, listener, null));
        }
        this.flushIfComplete();
        return this;
    }

    public Deferred addCompleteListener(Object listener) {
        return this.addListener(null, listener);
    }

    public Deferred addOnCompleteListener(Object listener) {
        return this.addListener(null, listener);
    }

    /** Runs and drops the queued listeners once the task is complete. */
    public void flushIfComplete() {
        ArrayList<Object> entries;
        synchronized (this) {
            if (!this.complete) {
                return;
            }
            entries = new ArrayList<>(this.listenerQueue);
            this.listenerQueue.clear();
        }
        for (Object entry : entries) {
            if (entry instanceof SuccessListenerEntry) {
                ((SuccessListenerEntry) entry).dispatch(this);
            }
        }
    }
}
