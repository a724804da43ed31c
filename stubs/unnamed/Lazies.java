/* Stand-in for kotlin.lazy(initializer): a thread-safe Lazy that runs its initializer once. */
package unnamed;

import kotlin.Lazy;

public final class Lazies {
    private Lazies() {
    }

    public static Lazy lazy(final LazyFactory.ValueFactory factory) {
        return new Lazy() {
            private Object value;
            private boolean made;

            @Override
            public synchronized Object getValue() {
                if (!this.made) {
                    // Kotlin drops the initializer once it has run; this stub keeps the factory
                    // referenced.
                    this.value = factory.create();
                    this.made = true;
                }
                return this.value;
            }

            @Override
            public synchronized boolean isInitialized() {
                return this.made;
            }
        };
    }
}
