/*
 * Named registry that stores each registered element across four parallel lists, all indexed by
 * registration order. nameSet rejects duplicate names.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public final class ElementRegistry {
    public final String name;
    public final ArrayList names;
    public final HashSet nameSet;
    public final ArrayList values;
    public final ArrayList defaults;
    public final ArrayList flags;

    public ElementRegistry(String str) {
        this.name = str;
        this.names = new ArrayList();
        this.nameSet = new HashSet();
        this.values = new ArrayList();
        this.defaults = new ArrayList();
        this.flags = new ArrayList();
    }

    public static void register(ElementRegistry registry, String name, ElementDescriptor value) {
        // HashSet.add returns false for a name already present, so a duplicate throws before any
        // list is touched, and the four lists stay the same length.
        if (!registry.nameSet.add(name)) {
            String format = "Element with name '" + name + "' is already registered in " + registry.name;
            throw new IllegalArgumentException(format.toString());
        }
        registry.names.add(name);
        registry.values.add(value);
        // Each new entry starts with the shared EmptyListHolder.LIST and the flag false.
        registry.defaults.add(EmptyListHolder.LIST);
        registry.flags.add(false);
    }
}
