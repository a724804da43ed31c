/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

import java.util.concurrent.CountDownLatch;

public class CompletionTask {
    public CompletionTask() {
    }

    public CompletionTask(CountDownLatch countDownLatch, byte b) {
    }
}
