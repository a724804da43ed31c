/*
 * Adapts the presenter menu's visible items to a list view while hiding the menu's expanded item.
 * syncSelection finds that item's position in visibleItems. getCount then reports one fewer row,
 * and getItem skips past the hidden slot. Every accessor calls refreshItems before reading
 * visibleItems, so the list it reads is current. notifyDataSetChanged recomputes the hidden
 * position before observers are told. getView reuses a recycled row when one is given; otherwise
 * it inflates the list item layout, and each row must be a MenuItemView.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.silky.studio.os13.lock.R;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {
    public final MenuPresenter presenter;
    /**
     * A value of -1 means no row is hidden. Otherwise it is the index in visibleItems of the row
     * being skipped.
     */
    public int excludedIndex = -1;

    public MenuItemAdapter(MenuPresenter menuPresenter) {
        this.presenter = menuPresenter;
        // The hidden position is computed here so that getCount is correct before the first
        // notification.
        syncSelection();
    }

    public final void syncSelection() {
        MenuPresenter menuPresenter = this.presenter;
        MenuItemImpl expandedItem = menuPresenter.menu.expandedItem;
        if (expandedItem != null) {
            menuPresenter.menu.refreshItems();
            ArrayList arrayList = menuPresenter.menu.visibleItems;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                // Items are matched by reference, and the first match wins.
                if (((MenuItemImpl) arrayList.get(i)) == expandedItem) {
                    this.excludedIndex = i;
                    return;
                }
            }
        }
        // Reached when there is no expanded item or it is not among the visible items.
        this.excludedIndex = -1;
    }

    @Override // android.widget.Adapter
    public final MenuItemImpl getItem(int i) {
        MenuPresenter menuPresenter = this.presenter;
        menuPresenter.menu.refreshItems();
        ArrayList arrayList = menuPresenter.menu.visibleItems;
        int i2 = this.excludedIndex;
        // Positions at or after the hidden slot shift up by one. With excludedIndex 2, positions 0
        // and 1 map straight through, and position 2 returns visible item 3.
        if (i2 >= 0 && i >= i2) {
            i++;
        }
        return (MenuItemImpl) arrayList.get(i);
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        MenuPresenter menuPresenter = this.presenter;
        menuPresenter.menu.refreshItems();
        int size = menuPresenter.menu.visibleItems.size();
        int i = this.excludedIndex;
        if (i < 0) {
            return size;
        }
        return size - 1;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        // The row id is simply the adapter position, so ids are not stable when the menu changes.
        return i;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            MenuPresenter menuPresenter = this.presenter;
            // The row is inflated against the parent for its layout params but is not attached.
            // The row is cast to MenuItemView on the next line.
            view = menuPresenter.inflater.inflate(R.layout.abc_list_menu_item_layout, viewGroup, false);
        }
        ((MenuItemView) view).setItemData(getItem(i));
        return view;
    }

    @Override // android.widget.BaseAdapter
    public final void notifyDataSetChanged() {
        // Recomputing first matters because observers re-query getCount and getItem during
        // super.notifyDataSetChanged.
        syncSelection();
        super.notifyDataSetChanged();
    }
}
