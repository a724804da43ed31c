/* Stand-in for material3 Typography: the title style. */
package unnamed;

public final class LocalTheme {
    public final TextStyleConfig titleStyle = new TextStyleConfig(16.0F);
}
