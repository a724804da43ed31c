/*
 * Adapts a menu's item list to a ListView while hiding one item, the menu's expandedItem, from the
 * list. findExpandedItem stores that item's index in checkedPosition, and every count and lookup
 * skips that index. It runs in the constructor and again before each data change notification, so
 * positions match the current items. The submenu flag picks the list: w, read after calling k(),
 * for submenus, or the list n() returns otherwise.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;

public final class MenuListAdapter extends BaseAdapter {
   public boolean forceShowIcon;
   /**
    * -1 means no item is hidden; otherwise it is the index in w of expandedItem.
    */
   public int checkedPosition;
   public final boolean isSubmenu;
   public final LayoutInflater inflater;
   public final vx2 menu;
   public final int itemLayout;

   public MenuListAdapter(vx2 menu, LayoutInflater inflater, boolean isSubmenu, int itemLayout) {
      this.checkedPosition = -1;
      this.isSubmenu = isSubmenu;
      this.inflater = inflater;
      this.menu = menu;
      this.itemLayout = itemLayout;
      // Called last because it reads menu, which must already be set.
      this.findExpandedItem();
   }

   @Override
   public final by2 getItem(int position) {
      ArrayList items;
      if (this.isSubmenu) {
         vx2 menu = this.menu;
         menu.k();
         items = menu.w;
      } else {
         items = this.menu.n();
      }

      int checked = this.checkedPosition;
      // Positions at or past the hidden index shift up by one. With items A, B, C, D and
      // checkedPosition 1, position 1 returns C.
      if (checked >= 0 && position >= checked) {
         position++;
      }

      return (by2)items.get(position);
   }

   @Override
   public final int getCount() {
      ArrayList items;
      if (this.isSubmenu) {
         vx2 menu = this.menu;
         menu.k();
         items = menu.w;
      } else {
         items = this.menu.n();
      }

      // One fewer than the list size whenever an item is hidden, so 4 items with one hidden give a
      // count of 3.
      return this.checkedPosition < 0 ? items.size() : items.size() - 1;
   }

   @Override
   public final long getItemId(int position) {
      // Ids are just positions, so they are not stable when the list changes.
      return (long)position;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      View view = convertView;
      if (convertView == null) {
         view = this.inflater.inflate(this.itemLayout, parent, false);
      }

      int groupId = this.getItem(position).o;
      int previous = position - 1;
      int previousGroupId;
      if (previous >= 0) {
         previousGroupId = this.getItem(previous).o;
      } else {
         previousGroupId = groupId;
      }

      ListMenuItemView listItemView = (ListMenuItemView)view;
      boolean showDivider;
      // A divider is shown only when menu.o() is true and this item's group id o differs from that
      // of the previous visible item. Position 0 compares with itself, so it never gets one.
      if (this.menu.o() && groupId != previousGroupId) {
         showDivider = true;
      } else {
         showDivider = false;
      }

      listItemView.setGroupDividerEnabled(showDivider);
      // The inflated itemLayout must be both a ListMenuItemView and a ny2, or these casts throw.
      ny2 itemView = (ny2)view;
      if (this.forceShowIcon) {
         listItemView.setForceShowIcon(true);
      }

      itemView.e(this.getItem(position));
      return view;
   }

   @Override
   public final void notifyDataSetChanged() {
      // The hidden index is recomputed before observers are told, so their new getCount() and
      // getItem() calls see it.
      this.findExpandedItem();
      super.notifyDataSetChanged();
   }

   // Remembers where the menu's expanded item sits so it can be skipped in the list.
   public final void findExpandedItem() {
      vx2 menu = this.menu;
      by2 expandedItem = menu.I;
      if (expandedItem != null) {
         menu.k();
         ArrayList items = menu.w;
         int size = items.size();

         for(int index = 0; index < size; ++index) {
            if ((by2)items.get(index) == expandedItem) {
               this.checkedPosition = index;
               return;
            }
         }
      }

      this.checkedPosition = -1;
   }
}
