/* Stand-in for kotlin.lazy as LocalStore uses it: the holder is read as the value itself, so the value is made at once. */
package unnamed;

public final class LazyFactory {
    private LazyFactory() {
    }

    public static Object create(ValueFactory factory) {
        return factory.create();
    }

    /** The initializer of a lazy value. */
    public interface ValueFactory {
        Object create();
    }
}
