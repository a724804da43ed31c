package unnamed;

import android.os.Handler;

/** A task posted on a handler that the screen can take back before it runs. */
public final class CancelableTask implements Runnable {
    public final Handler handler;
    public final Runnable task;
    public boolean cancelled;

    public CancelableTask(Handler handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }

    public final void cancel() {
        this.cancelled = true;
        this.handler.removeCallbacks(this);
    }

    @Override
    public final void run() {
        if (!this.cancelled) {
            this.task.run();
        }
    }
}
