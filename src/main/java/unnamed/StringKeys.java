package unnamed;

/** Builds per-widget preference keys: the prefix followed by the widget id. */
public final class StringKeys {
    private StringKeys() {
    }

    public static String join(int widgetId, String prefix) {
        return prefix + widgetId;
    }
}
