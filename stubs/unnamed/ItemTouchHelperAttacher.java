/* Stand-in for androidx.recyclerview's ItemTouchHelper as the lock screen holds it: the callback
 * (holder), the list it is attached to and the state of the row being dragged. */
package unnamed;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemTouchHelperAttacher {
    public final RatingHolder holder;
    public RecyclerView recyclerView;
    public ViewHolder viewHolder;
    public long lastMoveTime = Long.MIN_VALUE;
    public Rect tempRect;
    public float startX;
    public float startY;
    public float dx;
    public float dy;
    /** Scrolls the list while a held row is past its edge (DispatchTask2 kind 20). */
    public Runnable scrollRunnable;

    public ItemTouchHelperAttacher(RatingHolder holder) {
        this.holder = holder;
    }

    public void attach(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** A held row moved; rows are not reordered on the lock screen, so nothing follows. */
    public void onMove(ViewHolder viewHolder) {
    }
}
