/* Stand-in for a library internal that ServiceHost name; only the members they use. */
package unnamed;

public class AppHolder {
    public Object app;
}
