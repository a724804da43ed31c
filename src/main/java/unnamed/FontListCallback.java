/*
 * Receives the loaded font list, stores it in the fragment's allItems, rebuilds the category strip
 * with this object as its selection listener, and re-filters. A later pick stores the name in
 * selectedCategory and filters again. Both paths leave it to filterItems to choose the cards
 * shown.
 */
package unnamed;

import android.view.View;

import com.talvelor.entity.FontItem;

import java.util.ArrayList;
import java.util.List;

/** The font store's list (StoreApi.loadFonts) and its category strip; a picked category filters the cards. */
public final class FontListCallback implements CategoriesLoadCallback, CategorySelectionListener {
    public final FontStoreFragment fragment;

    public FontListCallback(FontStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCategoriesLoaded(List items) {
        FontStoreFragment fragment = this.fragment;
        // A detached fragment, or one with no loader view, ignores the result.
        if (!fragment.isAdded() || fragment.loader == null) {
            return;
        }
        fragment.loader.setVisibility(View.GONE);
        // The list is replaced, not appended, so a reload shows no duplicates. A null list empties
        // it.
        fragment.allItems.clear();
        if (items != null) {
            fragment.allItems.addAll(items);
        }
        // "All" comes first. Then each category is trimmed, blanks are skipped, and each name is
        // kept once in order of first appearance, e.g. " Serif", "Serif", "Script" gives All,
        // Serif, Script.
        ArrayList names = new ArrayList();
        names.add("All");
        for (Object o : fragment.allItems) {
            String category = ((FontItem) o).category;
            if (category != null && !category.trim().isEmpty() && !names.contains(category.trim())) {
                names.add(category.trim());
            }
        }
        if (fragment.categoriesRecycler != null) {
            fragment.categoriesRecycler.setAdapter(new CategoryAdapter(fragment.requireContext(), names, this));
            // With only "All" there is nothing to pick, so the strip is hidden.
            fragment.categoriesRecycler.setVisibility(names.size() > 1 ? View.VISIBLE : View.GONE);
        }
        fragment.filterItems();
        fragment.emptyView.setVisibility(fragment.allItems.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onCategorySelected(int index, String name) {
        this.fragment.selectedCategory = name;
        this.fragment.filterItems();
    }
}
