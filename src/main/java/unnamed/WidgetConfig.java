package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A widget's settings by key (values are FieldValues), with the widget's minimum size in cells
 * when it comes from a binding.
 */
public final class WidgetConfig {
    public static final WidgetConfig EMPTY = new WidgetConfig(Collections.emptyMap());

    public final Map values;
    public final int minWidth;
    public final int minHeight;

    public WidgetConfig(Map values) {
        this(values, 0, 0);
    }

    public WidgetConfig(Map values, int minWidth, int minHeight) {
        this.values = values;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }

    public Object get(String key) {
        return this.values.get(key);
    }

    /** These settings with the other's values laid over them. */
    public WidgetConfig plus(WidgetConfig other) {
        if (other == null || other.values.isEmpty()) {
            return this;
        }
        LinkedHashMap merged = new LinkedHashMap<>(this.values);
        merged.putAll(other.values);
        return new WidgetConfig(merged, this.minWidth, this.minHeight);
    }
}
