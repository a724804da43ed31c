package unnamed;

import java.util.Arrays;
import java.util.List;

/** Widget types drawn as a grid of tappable slots (group_slot:N). */
public final class GridWidgetTypes {
    public static final List TYPES = Arrays.asList("app_group", "contact_group", "group");

    private GridWidgetTypes() {
    }
}
