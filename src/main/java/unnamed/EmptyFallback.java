/*
 * Holds one shared EventBase subclass instance in INSTANCE.
 */
package unnamed;

public final class EmptyFallback extends EventBase {
    public static final EmptyFallback INSTANCE = new EmptyFallback();
}
