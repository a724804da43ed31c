/*
 * One instance per RingtoneStoreFragment serves all three callbacks and reads and writes the
 * fragment's fields directly. The category adapter is handed this same object, so a tap on a
 * category comes back to onCategorySelected.
 */
package unnamed;

import android.view.View;

import com.talvelor.entity.RingtoneItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The ringtone store's callbacks: the loaded ringtone list (StoreApi.loadRingtones) fills the list
 * and its category strip; the storage permission result resumes a pending "set as"; a picked
 * category filters the list.
 */
public final class StoreResultCallback implements CategoriesLoadCallback, CategorySelectionListener {
    public final RingtoneStoreFragment fragment;

    public StoreResultCallback(RingtoneStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        RingtoneStoreFragment fragment = this.fragment;
        // The pending tone is cleared before the result is checked, so a refused permission drops
        // the request for good.
        RingtoneItem tone = fragment.pendingTone;
        fragment.pendingTone = null;
        // Only an exact Boolean.TRUE resumes the request; false or null leaves the ringtone
        // unchanged.
        if (tone != null && Boolean.TRUE.equals(result)) {
            fragment.setRingtone(tone, fragment.pendingType, false);
        }
    }

    @Override
    public final void onCategoriesLoaded(List items) {
        RingtoneStoreFragment fragment = this.fragment;
        // A list that arrives after the fragment is detached, or while it has no loader view, is
        // ignored.
        if (!fragment.isAdded() || fragment.loader == null) {
            return;
        }
        fragment.loader.setVisibility(View.GONE);
        fragment.allItems.clear();
        if (items != null) {
            fragment.allItems.addAll(items);
        }
        // The strip always starts with All. Each distinct trimmed, non-blank category follows in
        // first-seen order, so the categories " Pop", "Pop" and "" give [All, Pop].
        ArrayList names = new ArrayList();
        names.add("All");
        for (Object o : fragment.allItems) {
            String category = ((RingtoneItem) o).category;
            if (category != null && !category.trim().isEmpty() && !names.contains(category.trim())) {
                names.add(category.trim());
            }
        }
        if (fragment.categoriesList != null) {
            fragment.categoriesList.setAdapter(new CategoryAdapter(fragment.requireContext(), names, this));
            // When only All is present there are no categories, so the strip is hidden.
            fragment.categoriesList.setVisibility(names.size() > 1 ? View.VISIBLE : View.GONE);
        }
        // The filter runs on the new list with the category already selected. The empty view
        // depends on the full list, not the filtered one.
        fragment.applyCategoryFilter();
        fragment.emptyView.setVisibility(fragment.allItems.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onCategorySelected(int index, String name) {
        this.fragment.selectedCategory = name;
        this.fragment.applyCategoryFilter();
    }
}
