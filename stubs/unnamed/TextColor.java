/* Stand-in for a material3 colour role (type only). */
package unnamed;

public final class TextColor {
    public static final TextColor emphasized = new TextColor();

    private TextColor() {
    }
}
