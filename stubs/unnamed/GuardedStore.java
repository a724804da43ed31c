package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class GuardedStore {
    public void runGuarded(OfflineRetryTask offlineRetryTask) {
    }

    public void runGuarded(StoreTask storeTask) {
    }
}
