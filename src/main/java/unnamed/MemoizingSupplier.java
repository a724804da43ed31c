/*
 * Calls a delegate supplier on the first get and returns the stored result from then on, using
 * double-checked locking on the volatile delegate field.
 */
package unnamed;

public final class MemoizingSupplier implements ValueSupplier {
    public volatile ValueSupplier delegate;
    public final ListSupplier lock = new ListSupplier();
    public Object value;

    public MemoizingSupplier(ValueSupplier originalDelegate) {
        this.delegate = originalDelegate;
    }

    @Override
    public final String toString() {
        Object obj = this.delegate;
        if (obj == null) {
            obj = "<supplier that returned ".concat(String.valueOf(this.value)).concat(">");
        }
        String description = String.valueOf(obj);
        return "Suppliers.memoize(" + description + ")";
    }

    @Override
    public final Object get() {
        if (this.delegate != null) {
            synchronized (this.lock) {
                if (this.delegate != null) {
                    // The value is stored before delegate is cleared, so the volatile write
                    // publishes it to threads that skip the lock. A null result is cached too, and
                    // if get throws, delegate stays set and the next call retries.
                    this.value = this.delegate.get();
                    this.delegate = null;
                }
            }
        }
        return this.value;
    }
}
