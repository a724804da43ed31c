/* Stand-in for a library internal that WebViewLoader name; only the members they use. */
package unnamed;

public class SessionContext {
    public Object resources;
}
