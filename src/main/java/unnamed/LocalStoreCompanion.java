/*
 * Hands out the process-wide LocalStore, building it on first use with double-checked locking on
 * this companion.
 */
package unnamed;

import android.content.Context;

/** Gives the app's customization store (one per process). */
public final class LocalStoreCompanion {
    public LocalStore forContext(Context context) {
        LocalStore store = LocalStore.instance;
        if (store == null) {
            // The second read under the lock stops two threads that both saw null from each
            // building a store.
            synchronized (this) {
                store = LocalStore.instance;
                if (store == null) {
                    store = new LocalStore(context, (byte) 0);
                    LocalStore.instance = store;
                }
            }
        }
        return store;
    }
}
