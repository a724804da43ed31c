/*
 * Applies one category search's stickers to its StoreListFragment. A result is dropped if a newer
 * search has changed the fragment's requestId, or if the fragment has no adapter. Otherwise the
 * loading bar hides, the filtered list is replaced and redrawn, and the empty view follows the new
 * list.
 */
package unnamed;

import android.view.View;

import java.util.List;

/** The stickers of one category search (StoreApi.loadStickers); a newer search's results win. */
public final class StickerSearchCallback implements CategoriesLoadCallback {
    public final StoreListFragment fragment;
    public final int requestId;

    public StickerSearchCallback(StoreListFragment fragment, int requestId) {
        this.fragment = fragment;
        this.requestId = requestId;
    }

    @Override
    public final void onCategoriesLoaded(List stickers) {
        StoreListFragment fragment = this.fragment;
        if (this.requestId != fragment.requestId || fragment.adapter == null) {
            return;
        }
        fragment.loaded = true;
        fragment.loadingBar.setVisibility(View.GONE);
        fragment.filteredItems.clear();
        // A null list counts as no results: filteredItems stays cleared and the empty view shows.
        if (stickers != null) {
            fragment.filteredItems.addAll(stickers);
        }
        fragment.adapter.notifyDataSetChanged();
        fragment.emptyView.setVisibility(fragment.filteredItems.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
