/*
 * Grid scroll listener that asks the fragment for the next page of the selected category.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Loads the next wallpaper page when the grid is scrolled down to its last few cells. */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final WallpapersFragment fragment;
    public final GridLayoutManager layoutManager;

    public ScrollListener(WallpapersFragment fragment, GridLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        WallpapersFragment fragment = this.fragment;
        // Upward or sideways scrolls, a load already in flight, or a reached end do nothing, so
        // only one page is requested at a time.
        if (dy <= 0 || fragment.isLoading || fragment.isEndReached) {
            return;
        }
        // With 20 wallpapers, loading starts once position 16 or a later one is visible.
        if (this.layoutManager.findLastVisibleItemPosition() >= fragment.wallpapers.size() - 4) {
            fragment.loadWallpapers(fragment.selectedCategory, true);
        }
    }
}
