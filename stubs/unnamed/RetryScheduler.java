package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class RetryScheduler {
    public void schedule(UploadTarget uploadTarget, int i, boolean z) {
    }
}
