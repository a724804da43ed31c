package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 8 dp between the rows of the lock-screen lists.
 */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpacingDecoration(Context context) {
        // The 8 dp are converted to whole pixels; at density 2.75 that is 22 px.
        this.spacing = Math.round(8f * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom gets space, and the last item gets none. An item with no adapter
        // position (-1) counts as not last.
        outRect.set(0, 0, 0, parent.getChildAdapterPosition(view) < state.getItemCount() - 1 ? this.spacing : 0);
    }
}
