/* Stand-in for LocalTypography, the composition local of the theme's typography. */
package unnamed;

public final class LocalTypography {
    public static final Object local = new Object();

    private LocalTypography() {
    }
}
