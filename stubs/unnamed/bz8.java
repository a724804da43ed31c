/* Stand-in for kotlin.lazy(mode, initializer) over a serializer: the serializer is made up front. */
package unnamed;

import kotlin.LazyThreadSafetyMode;

public final class bz8 {
    private bz8() {
    }

    public static rh2 m(LazyThreadSafetyMode mode, rh2 serializer) {
        return serializer;
    }
}
