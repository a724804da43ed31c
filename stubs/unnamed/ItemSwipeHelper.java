/* Stand-in for an ItemTouchHelper the compact lists attach and detach (attachToRecyclerView). */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemSwipeHelper {
    public RecyclerView recyclerView;

    public void attachTo(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
