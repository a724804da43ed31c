/* Stand-in for androidx.recyclerview's ItemTouchHelper as the lock screen holds it: the callback
 * (holder), the list it is attached to and the state of the row being dragged. Rows are swiped
 * sideways in the directions the callback's movement flags allow; a row let go past half its
 * width is handed to the callback's onSwiped, a shorter one slides back. */
package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemTouchHelperAttacher implements RecyclerView.OnItemTouchListener {
    /** The swipe directions of the movement flags (their second byte). */
    public static final int LEFT = 4;
    public static final int RIGHT = 8;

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
    /** The row under the finger since ACTION_DOWN, before the move shows it is a swipe. */
    public ViewHolder candidate;
    public int touchSlop;

    public ItemTouchHelperAttacher(RatingHolder holder) {
        this.holder = holder;
    }

    public void attach(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        if (recyclerView == null) return;
        this.touchSlop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
        recyclerView.addOnItemTouchListener(this);
    }

    /** A held row moved; rows are not reordered on the lock screen, so nothing follows. */
    public void onMove(ViewHolder viewHolder) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.startX = e.getX();
                this.startY = e.getY();
                this.dx = 0f;
                this.dy = 0f;
                this.viewHolder = null;
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                this.candidate = child != null ? recyclerView.getChildViewHolder(child) : null;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (this.candidate == null || this.viewHolder != null) return this.viewHolder != null;
                this.dx = e.getX() - this.startX;
                this.dy = e.getY() - this.startY;
                if (Math.abs(this.dx) <= this.touchSlop || Math.abs(this.dx) <= Math.abs(this.dy)) return false;
                int swipeFlags = (this.holder.getMovementFlags(this.candidate) >> 8) & 0xFF;
                if ((swipeFlags & (this.dx < 0 ? LEFT : RIGHT)) == 0) return false;
                this.viewHolder = this.candidate;
                if (recyclerView.getParent() != null) recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                this.viewHolder.itemView.setTranslationX(this.dx);
                return true;
            default:
                this.candidate = null;
                return false;
        }
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        final ViewHolder swiped = this.viewHolder;
        if (swiped == null) return;
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            this.dx = e.getX() - this.startX;
            this.dy = e.getY() - this.startY;
            swiped.itemView.setTranslationX(this.dx);
            return;
        }
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) return;
        this.viewHolder = null;
        this.candidate = null;
        int width = swiped.itemView.getWidth();
        if (action == MotionEvent.ACTION_UP && width > 0 && Math.abs(this.dx) > width * 0.5f) {
            final int direction = this.dx < 0 ? LEFT : RIGHT;
            final DragCallback callback = (DragCallback) this.holder.target;
            swiped.itemView.animate().translationX(direction == LEFT ? -width : width).setDuration(150L)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSwiped(swiped, direction);
                        RatingHolder.clearView(swiped);
                    }
                }).start();
        } else {
            swiped.itemView.animate().translationX(0f).setDuration(150L)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        RatingHolder.clearView(swiped);
                    }
                }).start();
        }
    }
}
