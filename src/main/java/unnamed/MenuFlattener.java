/*
 * Flattens a menu into one list in which each submenu header is followed by its children and then
 * a SeparatorMarker, and it counts the items as it goes. The constructor calls rebuild, and only
 * rebuild refreshes items and the three counts. After the menu changes, rebuild must run again, or
 * getItem and the counts reflect the old menu.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

public final class MenuFlattener {
    /**
     * This is a raw list that mixes MenuItem and SeparatorMarker objects, so calling getItem at a
     * separator index throws ClassCastException.
     */
    public final ArrayList items;
    public final MenuSource menu;
    /**
     * totalCount excludes submenu headers. visibleCount counts visible items among the counted
     * ones. visibleTopLevelCount counts only visible items that have no submenu.
     */
    public int totalCount = 0;
    public int visibleCount = 0;
    public int visibleTopLevelCount = 0;

    public MenuFlattener(MenuSource menu) {
        this.menu = menu;
        items = new ArrayList();
        rebuild();
    }

    public final MenuItem getItem(int index) {
        return (MenuItem) items.get(index);
    }

    public final void rebuild() {
        int totalCount;
        ArrayList arrayList = items;
        arrayList.clear();
        this.totalCount = 0;
        visibleCount = 0;
        visibleTopLevelCount = 0;
        MenuSource menu = this.menu;
        for (int i = 0; i < menu.entries.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.hasSubMenu()) {
                // A separator goes before a header only when the list is non-empty, the header is
                // visible and fromEnd(1) does not yield a separator.
                if (!arrayList.isEmpty() && !(MathUtil.fromEnd(1, arrayList) instanceof SeparatorMarker) && item.isVisible()) {
                    arrayList.add(new SeparatorMarker());
                }
                arrayList.add(item);
                Menu subMenu = item.getSubMenu();
                for (int j = 0; j < subMenu.size(); j++) {
                    MenuItem item2 = subMenu.getItem(j);
                    // Children of an invisible header are hidden in the menu itself, so the counts
                    // below see them as invisible.
                    if (!item.isVisible()) {
                        item2.setVisible(false);
                    }
                    arrayList.add(item2);
                    // Only child items are counted here. For entries A, then B with children c and
                    // d, then E, totalCount ends at 4, because header B is skipped.
                    totalCount = this.totalCount + 1;
                    this.totalCount = totalCount;
                    if (item2.isVisible()) {
                        this.visibleCount++;
                    }
                }
                arrayList.add(new SeparatorMarker());
            } else {
                arrayList.add(item);
                totalCount = this.totalCount + 1;
                this.totalCount = totalCount;
                if (item.isVisible()) {

                    this.visibleCount++;

                    this.visibleTopLevelCount++;
                }
            }
        }
        // The last entry is removed when fromEnd(1) yields a separator; an empty list is left
        // unchanged.
        if (arrayList.isEmpty() || !(MathUtil.fromEnd(1, arrayList) instanceof SeparatorMarker)) {
            return;
        }
        arrayList.remove(arrayList.size() - 1);
    }
}
