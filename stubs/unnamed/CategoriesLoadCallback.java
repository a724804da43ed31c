/* Stands in for a callback interface that R8 merged from several libraries' one-method callbacks
   (activity results, network responses, the store's category lists), as the code names it. Each
   user overrides the form it is handed through; the others do nothing. */
package unnamed;

import java.util.List;

/** A result callback: an activity result, a fetched response body, or a loaded category list. */
public interface CategoriesLoadCallback extends ActivityResultCallback {
    @Override
    default void onActivityResult(Object result) {
    }

    /** A network response body (the store's categories JSON). */
    default void onCategoriesFetched(Object response) {
    }

    /** A store list (categories, fonts, ringtones, stickers) as StoreApi loaded it, or null on failure. */
    default void onCategoriesLoaded(List categories) {
    }
}
