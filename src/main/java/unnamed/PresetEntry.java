/*
 * Immutable holder of one preset's key, its default colours as strings, its default corner radius
 * and its style overrides.
 */
package unnamed;

/** A style preset of the catalogue: its key, its defaults and its overrides. */
public final class PresetEntry {
    public final String key;
    public final String defaultAccentColor;
    public final String defaultBackgroundColor;
    public final float defaultCornerRadius;
    public final String defaultTextColor;
    public final WidgetStyleOverrides overrides;

    public PresetEntry(String key, String defaultAccentColor, String defaultBackgroundColor, float defaultCornerRadius,
            String defaultTextColor, WidgetStyleOverrides overrides) {
        this.key = key;
        this.defaultAccentColor = defaultAccentColor;
        this.defaultBackgroundColor = defaultBackgroundColor;
        this.defaultCornerRadius = defaultCornerRadius;
        this.defaultTextColor = defaultTextColor;
        // A null overrides becomes an empty WidgetStyleOverrides, so readers of overrides never
        // need a null check.
        this.overrides = overrides == null ? new WidgetStyleOverrides() : overrides;
    }
}
