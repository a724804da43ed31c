/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

public class WarmUpTask implements Runnable {
    public WarmUpTask() {
    }

    public WarmUpTask(ExecutorLauncher executorLauncher, byte b) {
    }

    public void run() {
    }
}
