/*
 * Applies the widget store's results to StoreWidgetListFragment, branching on kind. onResult
 * updates the fragment's items, adapters, progress views and dialog. The same object can instead
 * run as a Runnable, and run() hands value to showApplyError. Kinds 9 and 21 touch views only
 * while recyclerView is non-null; the default branch checks only that an activity is attached
 * before its toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import java.util.List;

/**
 * The widget store's results, by kind. 9: the theme catalogue (or null when it could not be had)
 * fills the grid. 21: the open theme's full widget list arrived (for the theme id in value).
 * 20: the reward ad for a widget ended; a reward pins it. 26: the premium dialog unlocked the
 * widget, which is pinned now.
 */
public final class UnlockCallback implements Runnable, ResultCallback {
    public final byte kind;
    public final StoreWidgetListFragment fragment;
    public final Object value;

    public UnlockCallback(StoreWidgetListFragment fragment, Object value, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public final void run() {
        this.fragment.showApplyError((WidgetSpec) this.value);
    }

    @Override
    public final void onResult(Object result) {
        StoreWidgetListFragment fragment = this.fragment;
        switch (this.kind) {
            case 9: {
                // Loading ends whatever the outcome; a null result sets the error flag and leaves
                // the previous items in place.
                fragment.isLoading = false;
                fragment.hasLoadError = result == null;
                if (result != null) {
                    List themes = ((ThemeCatalog) result).themes;
                    fragment.items.clear();
                    fragment.items.addAll(themes);
                    if (fragment.gridAdapter != null) {
                        fragment.gridAdapter.notifyDataSetChanged();
                    }
                }
                // Views are left alone once destroyed, and while a theme's widget list is open, so
                // the grid's spinner and empty state stay hidden behind it.
                if (fragment.recyclerView == null || fragment.openWidgetThemeId != null) {
                    return;
                }
                fragment.progressBar.setVisibility(View.GONE);
                if (fragment.items.isEmpty()) {
                    fragment.updateEmptyMessage();
                } else {
                    fragment.emptyView.setVisibility(View.GONE);
                }
                return;
            }
            case 21: {
                // A reply for a theme that is no longer open is dropped, because value holds the
                // theme id it was requested for.
                if (fragment.recyclerView == null || !this.value.equals(fragment.openWidgetThemeId)) {
                    return;
                }
                fragment.progressBar.setVisibility(View.GONE);
                // On failure the fragment falls back to the default grid with the error flag set.
                if (result == null) {
                    fragment.hasLoadError = true;
                    fragment.showDefaultGrid();
                    return;
                }
                fragment.currentTheme = (Theme) result;
                fragment.pendingTheme = null;
                fragment.listAdapter.notifyDataSetChanged();
                return;
            }
            default: {
                // Kinds 20, 26 and any other unmatched kind land here. The progress dialog closes
                // first; only Boolean.TRUE counts as success, and false, null or anything else
                // shows the toast if an activity is attached.
                StoreWidgetListFragment.dismissQuietly(fragment.progressDialog);
                fragment.progressDialog = null;
                if (Boolean.TRUE.equals(result)) {
                    fragment.showApplyError((WidgetSpec) this.value);
                } else if (fragment.getActivity() != null) {
                    Toast.makeText(fragment.getActivity(), "No reward ad available right now", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }
}
