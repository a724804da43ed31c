/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

import java.util.concurrent.CountDownLatch;

public class CompletionTask {
    public Operation operation;
    public Parameters parameters;
    public Listener listener;

    public CompletionTask() {
    }

    public CompletionTask(Operation operation, Parameters parameters, Listener listener) {
        this.operation = operation;
        this.parameters = parameters;
        this.listener = listener;
    }

    public CompletionTask(CountDownLatch countDownLatch, byte b) {
    }
}
