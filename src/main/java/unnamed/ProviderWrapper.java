/*
 * Fetches a dependency from the source on every create call and wraps it. Kind 0 gives a
 * PrimaryComponent, and any other kind gives a SecondaryComponent. Nothing is cached, so each call
 * returns a new component.
 */
package unnamed;

public final class ProviderWrapper implements ValueProvider {
    public final DependencySource factory;
    public final byte kind;

    public ProviderWrapper(DependencySource provider, byte b) {
        kind = b;
        factory = provider;
    }

    @Override
    public final Object create() {
        byte b = kind;
        DependencySource provider = factory;
        switch (b) {
            case 0:
                Dependency object = provider.get();
                return new PrimaryComponent(object);
            default:
                Dependency object2 = provider.get();
                return new SecondaryComponent(object2);
        }
    }
}
