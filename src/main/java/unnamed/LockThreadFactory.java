/*
 * Creates each thread named lock-screen-bg as a daemon, and wraps the task so that the thread
 * lowers its own priority to background before running it.
 */
package unnamed;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/**
 * The lock screen's background thread: a daemon at background priority.
 */
public final class LockThreadFactory implements ThreadFactory {
    public final byte kind;

    public LockThreadFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(final Runnable runnable) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // This runs inside the new thread because setThreadPriority applies to the calling
                // thread.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                runnable.run();
            }
        }, "lock-screen-bg");
        thread.setDaemon(true);
        return thread;
    }
}
