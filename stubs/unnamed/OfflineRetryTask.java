/* Stand-in for a library internal that BackgroundJob name; only the members they use. */
package unnamed;

public class OfflineRetryTask {
    public OfflineRetryTask(ClientHolder clientHolder, UploadTarget uploadTarget, int i) {
    }
}
