/*
 * Serves one store list fragment as three callbacks: it fills the fragment's category list when
 * categories load, starts a search when a category is picked, and applies a pending sticker once
 * an activity result arrives. The fragment's items list is the shared state. onCategoriesLoaded
 * rebuilds it and onCategorySelected indexes into it, relying on the names given to the adapter
 * being in the same order.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.talvelor.entity.StickerCategory;
import com.talvelor.entity.StickerItem;
import com.silky.studio.os13.lock.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StickerCategoryCallback implements CategoriesLoadCallback, CategorySelectionListener, ActivityResultCallback {
    public final StoreListFragment owner;

    public StickerCategoryCallback(StoreListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCategoriesLoaded(List categories) {
        StoreListFragment fragment = owner;
        ArrayList items = fragment.items;

        // Nothing changes when the fragment is detached or has no adapter.
        if (fragment.isAdded() && fragment.adapter != null) {
            if (categories != null) {
                if (!categories.isEmpty()) {
                    // Items are cleared only for a non-empty input, so a null or empty result
                    // leaves the previous list in place while the empty view is shown.
                    items.clear();

                    Iterator iter = categories.iterator();
                    while (iter.hasNext()) {
                        StickerCategory item = (StickerCategory) iter.next();
                        if (item != null &&
                            item.categoryId != null &&
                            !item.categoryId.isEmpty()) {
                            // Entries with no category id, or whose id is among the featured
                            // packs, are dropped; for example, input [featured, B, C] leaves items
                            // [B, C].
                            if (!StoreListFragment.featuredPacks.contains(item.categoryId))
                                items.add(item);
                        }
                    }

                    if (items.isEmpty()) {
                        fragment.loadingBar.setVisibility(View.GONE);
                        fragment.emptyView.setVisibility(View.VISIBLE);
                        return;
                    }

                    ArrayList<String> names = new ArrayList<>();
                    iter = items.iterator();

                    while (iter.hasNext()) {
                        StickerCategory item = (StickerCategory) iter.next();
                        if (item.name != null && !item.name.isEmpty()) {
                            names.add(item.name);
                        } else {
                            names.add(item.categoryId);
                        }
                    }

                    // The category strip is shown only for two or more categories; a single
                    // category is searched without a picker.
                    if (names.size() > 1) {
                        fragment.categoriesRecycler.setAdapter(new CategoryAdapter(fragment.requireContext(), names, new StickerCategoryCallback(fragment)));
                        fragment.categoriesRecycler.setVisibility(View.VISIBLE);
                    } else {
                        fragment.categoriesRecycler.setVisibility(View.GONE);
                    }

                    String first = ((StickerCategory) items.get(0)).categoryId;
                    fragment.search(first);
                    return;
                }
            }
            fragment.loadingBar.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCategorySelected(int index, String name) {
        StoreListFragment fragment = owner;
        ArrayList items = fragment.items;

        // Out-of-range indices are ignored; the name argument is not used, and the id comes from
        // items.
        if (index < 0 || index >= items.size()) {
            return;
        }

        StickerCategory category = (StickerCategory) items.get(index);
        String first = category.categoryId;
        fragment.search(first);
    }

    @Override
    public final void onActivityResult(Object result) {
        Boolean granted = (Boolean) result;
        StoreListFragment fragment = owner;
        StickerItem sticker = fragment.pendingSticker;
        // Cleared before the result is checked, so each pending sticker is handled at most once,
        // whatever the outcome.
        fragment.pendingSticker = null;

        if (sticker != null) {
            if (granted) {
                fragment.addSticker(sticker);
            } else {
                Context ctx = fragment.getHostActivity();
                // The toast is skipped when the fragment has no host activity.
                if (ctx != null) {
                    Toast.makeText(fragment.getHostActivity(), R.string.msg_storage_needed_stickers, Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
