/* Stand-in for a library internal that ParcelCreator name; only the members they use. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ParcelableList {
    public final ArrayList<Object> items = new ArrayList<>();

    public ParcelableList() {
    }

    public ParcelableList(List<Object> items) {
        this.items.addAll(items);
    }
}
