/* Stand-in for a library internal that ActionRunnable name; only the members they use. */
package unnamed;

public class ThemePreviewTask {
    public Object owner;
}
