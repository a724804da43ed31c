/*
 * Holds a label, count, path and flag set in public final fields set once by the constructor,
 * which takes them in that order.
 */
package unnamed;

import java.util.Set;

public final class ConfigEntry {
    public final int count;
    public final String label;
    public final String path;
    public final Set flags;

    public ConfigEntry(String label, int count, String path, Set flags) {
        this.count = count;
        this.label = label;
        this.path = path;
        this.flags = flags;
    }
}
