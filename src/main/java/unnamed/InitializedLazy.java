/*
 * A LazyValue whose value is supplied up front; getValue returns the stored object, and toString
 * prints it through String.valueOf.
 */
package unnamed;

import java.io.Serializable;

public final class InitializedLazy implements LazyValue, Serializable {

    public final Object value;

    public InitializedLazy(Object obj) {
        this.value = obj;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
