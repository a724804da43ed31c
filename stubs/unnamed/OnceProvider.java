/* Stand-in for a library internal that TaskRunner name; only the members they use. */
package unnamed;

public class OnceProvider {
    public static Object UNSET;
    public Object delegate;
    public ProviderCallback pendingCallback;
}
