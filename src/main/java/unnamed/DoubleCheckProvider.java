/*
 * Wraps a supplier so that its value is computed at most once and then cached, using
 * double-checked locking on volatile fields. The static factory of sets up the sentinel state, and
 * get reads without locking once the value is set.
 */
package unnamed;

public final class DoubleCheckProvider implements ValueSupplier {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance;
    public volatile ValueSupplier provider;

    @Override
    public final Object get() {
        Object obj = this.instance;
        Object obj2 = UNINITIALIZED;
        if (obj != obj2) {
            return obj;
        }
        synchronized (this) {
            Object obj3 = this.instance;
            // Checked again under the lock, so a thread that lost the race returns the winner's
            // value instead of calling the supplier a second time.
            if (obj3 == obj2) {
                obj3 = this.provider.get();
                Object obj4 = this.instance;
                // If the supplier re-entered get and stored a different value, the conflict is
                // reported rather than one value being picked silently.
                if (obj4 != obj2 && obj4 != obj3) {
                    throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj4 + " & " + obj3 + ". This is likely due to a circular dependency.");
                }
                this.instance = obj3;
                // The supplier is dropped for collection; it is not called again because instance
                // no longer holds the sentinel.
                this.provider = null;
            }
            return obj3;
        }
    }

    public static ValueSupplier of(ValueSupplier provider) {
        // An already caching provider is returned as is, which avoids wrapping it twice.
        if (provider instanceof DoubleCheckProvider) {
            return provider;
        }
        DoubleCheckProvider doubleCheckProvider = new DoubleCheckProvider();
        doubleCheckProvider.instance = UNINITIALIZED;
        doubleCheckProvider.provider = provider;
        return doubleCheckProvider;
    }
}
