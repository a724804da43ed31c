/* Stand-in for a library internal that BackgroundJob name; only the members they use. */
package unnamed;

public class OfflineRetryTask {
    public OfflineRetryTask(TransportClient client, UploadTarget uploadTarget, int i) {
    }
}
