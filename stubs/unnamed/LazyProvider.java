/* Stand-in for Play Core's lazy (double-checked) provider: makes its value once, on first get. */
package unnamed;

import java.util.concurrent.Callable;

public class LazyProvider {
    public final Callable<Object> factory;
    public volatile Object value;

    public LazyProvider(Callable<Object> factory) {
        this.factory = factory;
    }

    public Object get() {
        Object result = this.value;
        if (result == null) {
            synchronized (this) {
                result = this.value;
                if (result == null) {
                    try {
                        result = this.factory.call();
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                    this.value = result;
                }
            }
        }
        return result;
    }
}
