package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class DrawStyle {
    public static final DrawStyle instance = new DrawStyle();
}
