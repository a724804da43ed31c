/*
 * Keeps the theme store's header title and bottom menu in step with its pager: on each page
 * selection it sets the title for that index and marks the matching menu item active and checked.
 * Titles and menu items are matched to pages only by index 0 to 3.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import com.silky.studio.os13.lock.R;
import com.talvelor.activites.ThemeActivity;

/** Kind 2: the store's title and bottom tab follow the page shown. */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final ThemeActivity activity;
    public final byte kind;

    public PageChangeListener(ThemeActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        ThemeActivity activity = this.activity;
        // Three titles are fixed English strings and only the fourth is a resource; a position
        // outside 0 to 3 leaves the title unchanged.
        String[] titles = {"Themes", "Lock Screens", "Apps", activity.getString(R.string.control_center)};
        if (activity.titleText != null && position >= 0 && position < titles.length) {
            activity.titleText.setText(titles[position]);
        }
        // When bottomMenu is null only the title is updated.
        Menu menu = activity.bottomMenu;
        if (menu == null) {
            return;
        }
        int[] ids = {R.id.theme_menu, R.id.lock_screen_menu, R.id.app_menu, R.id.control_center_menu};
        // The inactive icon of each item by index; the selected item uses theme_active instead, so
        // for position 1 lock_screen_menu gets theme_active and the other three their normal
        // icons.
        int[] normal = {R.drawable.apps_normal, R.drawable.lock_normal, R.drawable.apps_normal, R.drawable.apps_normal};
        for (int i = 0; i < ids.length; i++) {
            MenuItem item = menu.findItem(ids[i]);
            if (item != null) {
                item.setIcon(i == position ? R.drawable.theme_active : normal[i]);
                if (i == position) {
                    item.setChecked(true);
                }
            }
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
