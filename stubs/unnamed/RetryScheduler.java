/* Stand-in for a library internal that BackgroundJob name; only the members they use. */
package unnamed;

public class RetryScheduler {
    public void schedule(UploadTarget uploadTarget, int i, boolean z) {
    }
}
