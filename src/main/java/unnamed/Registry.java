/*
 * Holds the one shared Registry, created when the class is initialized.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class Registry {

    public static final Registry INSTANCE;

    static {
        Registry registry = new Registry();
        new LinkedHashMap<>();
        INSTANCE = registry;
    }
}
