/*
 * Exposes one static holder made by CommonUtils2.createHolder from ValueInitializer(0).
 */
package unnamed;

public abstract class SharedHolder implements ValueProvider {
    public static final LazyValue instance = CommonUtils2.createHolder(new ValueInitializer(0));
}
