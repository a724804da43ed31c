package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ThemeColorToken {
    public static final ThemeColorToken OnSurfaceVariant = new ThemeColorToken();
    public static final ThemeColorToken OutlineVariant = new ThemeColorToken();
}
