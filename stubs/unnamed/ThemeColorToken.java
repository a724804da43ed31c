/* Stand-in for a library internal that ComposeColorConverter name; only the members they use. */
package unnamed;

public class ThemeColorToken {
    public static final ThemeColorToken OnSurfaceVariant = new ThemeColorToken();
    public static final ThemeColorToken OutlineVariant = new ThemeColorToken();
}
