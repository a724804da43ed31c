package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ProviderKey {
    public ProviderKey() {
    }

    public ProviderKey(ComponentName2 componentName2, boolean z) {
    }
}
