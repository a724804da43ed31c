/*
 * Stand-in for androidx.viewpager.widget.PagerAdapter: the pages of a ViewPager. The pager asks it for each
 * page it shows (instantiateItem), drops pages that leave its range (destroyItem) and matches page views to
 * the objects it returned (isViewFromObject). The instantiate/destroy forms take the ViewPager, as the code
 * writes them.
 */
package androidx.viewpager.widget;

import android.view.View;

import java.util.ArrayList;

public abstract class PagerAdapter {
    final ArrayList<ViewPager> pagers = new ArrayList<>();

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    public Object instantiateItem(ViewPager container, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    public void destroyItem(ViewPager container, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    /** Called after the pager has added and removed pages (a fragment adapter commits here). */
    public void finishUpdate(ViewPager container) {
    }

    /** The pages are made again from the adapter. */
    public void notifyDataSetChanged() {
        for (ViewPager pager : new ArrayList<>(this.pagers)) {
            pager.dataSetChanged();
        }
    }
}
