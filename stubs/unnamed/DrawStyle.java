/* Stand-in for a library internal that ComposeColorConverter, ComposeTextPaint name; only the members they use. */
package unnamed;

public class DrawStyle {
    public static final DrawStyle instance = new DrawStyle();
}
