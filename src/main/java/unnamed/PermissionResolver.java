/*
 * Maps a definition's type string to the permissions it needs: weather and compass need location,
 * steps needs activity recognition, and any other type, including null, gives an empty set.
 */
package unnamed;

import java.util.EnumSet;
import java.util.Set;

/** The permissions a widget definition needs, from its type. */
public final class PermissionResolver {
    private PermissionResolver() {
    }

    public static Set resolve(WidgetDefinition definition) {
        EnumSet set = EnumSet.noneOf(Permission.class);
        String type = definition.type;
        if ("weather".equals(type) || "compass".equals(type)) {
            set.add(Permission.LOCATION);
        }
        if ("steps".equals(type)) {
            set.add(Permission.ACTIVITY_RECOGNITION);
        }
        return set;
    }
}
