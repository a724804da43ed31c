/*
 * Event loop bound to the thread given at construction, which getThread returns.
 */
package unnamed;

public final class ThreadEventLoop extends TaskBase {
    public final Thread thread;

    public ThreadEventLoop(Thread thread) {
        this.thread = thread;
    }

    @Override
    public final Thread getThread() {
        return this.thread;
    }
}
