/*
 * Reports either a failure or a result to an ly4 listener. An exception goes to listener.c.
 * Otherwise the stored result goes to listener.d. When waitForCompletion is set, the callback
 * first starts a thread that runs hb3 with the owner and a one-count latch, then blocks the
 * calling thread on that latch for up to two seconds.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class CompletionCallback implements n85 {
    public final ly4 listener;
    public final vn result;
    public final boolean waitForCompletion;
    public final b24 owner;

    public CompletionCallback(b24 owner, ly4 listener, boolean waitForCompletion, vn result) {
        this.owner = owner;
        this.listener = listener;
        this.waitForCompletion = waitForCompletion;
        this.result = result;
    }

    @Override
    public final void a(Exception exc) {
        if (exc != null) {
            this.listener.c(exc);
        } else if (this.waitForCompletion) {
            // The latch has a single count. The result is delivered after the wait whether the
            // latch reached zero or the two seconds ran out.
            CountDownLatch countDownLatch = new CountDownLatch(1);
            new Thread(new hb3(this.owner, countDownLatch, (byte) 7)).start();
            ExecutorService executorService = we5.a;
            // Wait up to two seconds, retrying on interrupts and restoring the interrupt flag afterwards
            boolean interrupted = false;
            try {
                long remainingNanos = 2000000000L;
                long deadline = System.nanoTime() + remainingNanos;
                while (true) {
                    try {
                        countDownLatch.await(remainingNanos, TimeUnit.NANOSECONDS);
                        break;
                    } catch (InterruptedException e) {
                        interrupted = true;
                        // The remaining time is recomputed from the fixed deadline, so repeated
                        // interrupts cannot stretch the total wait; once it reaches zero or below,
                        // await returns at once.
                        remainingNanos = deadline - System.nanoTime();
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
            this.listener.d(this.result);
        } else {
            this.listener.d(this.result);
        }
    }
}
