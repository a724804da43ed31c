/*
 * Builds new widget definitions from a base definition plus a preset or a user customization,
 * copying the untouched fields and layering settings with WidgetConfig.plus; it also screens
 * floats and wraps arrays or single items as lists.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Merges presets and customisations into widget definitions. */
public final class ConfigUtils {
    private ConfigUtils() {
    }

    /** Drops NaN and infinite values, which no style can use. */
    public static Float sanitize(Float value) {
        // A bad number and a missing one both come back as null, so callers treat them alike; e.g.
        // 0f/0f is NaN and gives null.
        if (value == null || value.isNaN() || value.isInfinite()) {
            return null;
        }
        return value;
    }

    public static WidgetDefinition merge(WidgetDefinition definition, ResolvedWidget preset) {
        // A missing or disabled preset returns the very same definition instance.
        if (preset == null || !preset.enabled) {
            return definition;
        }
        // The preset's settings are added after the definition's in plus, and the preset's patch
        // takes the place of the style field.
        return new WidgetDefinition(definition.id, definition.type, definition.label, definition.version, definition.columns,
                definition.rows, definition.fit, definition.actions, definition.config.plus(preset.config), preset.patch);
    }

    public static WidgetDefinition merge(WidgetDefinition definition, Customization customization) {
        if (customization == null) {
            return definition;
        }
        // A label replaces the definition's only when the customization has one; the style stays
        // the definition's, unlike the preset merge.
        return new WidgetDefinition(definition.id, definition.type,
                customization.label != null ? customization.label : definition.label, definition.version, definition.columns,
                definition.rows, definition.fit, definition.actions, definition.config.plus(customization.config), definition.style);
    }

    public static List listOf(Object[] items) {
        // Arrays.asList gives a fixed-size list backed by the array: writes to either show in the
        // other, and add or remove throws.
        return Arrays.asList(items);
    }

    public static List singletonListOf(Object item) {
        return Collections.singletonList(item);
    }
}
