/* Stand-in for Alignment / ContentScale constants (type only). */
package unnamed;

public final class ContentAlignment {
    public static final ContentAlignment crop = new ContentAlignment();
    public static final ContentAlignment center = new ContentAlignment();

    private ContentAlignment() {
    }
}
