/* Stand-in for a library internal that BackgroundJob name; only the members they use. */
package unnamed;

public class GuardedStore {
    public void runGuarded(OfflineRetryTask offlineRetryTask) {
    }

    public void runGuarded(StoreTask storeTask) {
    }
}
