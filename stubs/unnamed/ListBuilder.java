/* Stand-in for the builder of the UI library's persistent list (ParcelCreator reads a saved list into one). */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ListBuilder {
    public final ArrayList<Object> items = new ArrayList<>();

    public boolean add(Object item) {
        return this.items.add(item);
    }

    public List<Object> build() {
        return Collections.unmodifiableList(new ArrayList<>(this.items));
    }
}
