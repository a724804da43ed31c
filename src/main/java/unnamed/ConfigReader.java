package unnamed;

/** Reads a widget's effective settings: type defaults, then the definition's, then the widget's own. */
public final class ConfigReader {
    private ConfigReader() {
    }

    public static WidgetConfig resolve(WidgetDefinition definition, CatalogType type, WidgetConfig own) {
        WidgetConfig config = type != null ? type.defaults : WidgetConfig.EMPTY;
        config = config.plus(definition.config);
        return own != null ? config.plus(own) : config;
    }

    public static int getInt(WidgetConfig config, String key, int fallback) {
        Object value = config.get(key);
        String text = value instanceof FieldValue ? ((FieldValue) value).getContent() : null;
        if (text == null) {
            return fallback;
        }
        try {
            return (int) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** "true"/"false" (any case); anything else gives the fallback. */
    public static boolean getBoolean(WidgetConfig config, String key, boolean fallback) {
        String text = getString(config, key, null);
        return text == null || !(text.equalsIgnoreCase("true") || text.equalsIgnoreCase("false")) ? fallback : Boolean.parseBoolean(text);
    }

    public static String getString(WidgetConfig config, String key, String fallback) {
        Object value = config.get(key);
        String text = value instanceof FieldValue ? ((FieldValue) value).getContent() : null;
        return text == null ? fallback : text;
    }

    /** The settings a layout is edited with: its type's defaults and its own. */
    public static WidgetConfig resolveConfig(WidgetLayout layout, CatalogType type, WidgetConfig own) {
        return resolve(layout.definition, type, own);
    }

    /** A new supervisor job for a screen's scope. */
    public static DefaultDispatcher newJob() {
        return new DefaultDispatcher();
    }
}
