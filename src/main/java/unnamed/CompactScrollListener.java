package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Compact notifications: every row after the first slides under the one above it, leaving a
 * 10 dp edge, so the list reads as one stack.
 */
public final class CompactScrollListener extends RecyclerView.ItemDecoration {
    public final float density;

    public CompactScrollListener(float density) {
        this.density = density;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        if (parent.getChildAdapterPosition(view) > 0) {
            int height = view.getHeight();
            outRect.top = -Math.max(0, height - Math.round(10f * this.density));
        }
    }
}
