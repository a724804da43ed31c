/* Stand-in for a library internal that ComposeColorConverter name; only the members they use. */
package unnamed;

public class ProviderKey {
    public ProviderKey(ComponentName2 componentName2, boolean z) {
    }
}
