/*
 * Supplies the intro pager's pages from the activity's slideLayouts array. The page count is its
 * length, and each page is a view inflated from the layout id at its position, added to the pager
 * and returned as its own key.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talvelor.activites.IntroActivity;

/** Kind 0: the intro's slides, one layout each. */
public final class IntroPagerAdapter extends PagerAdapter {
    public final IntroActivity activity;
    public final byte kind;

    public IntroPagerAdapter(IntroActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final int getCount() {
        return this.activity.slideLayouts.length;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // The key from instantiateItem is the view itself, so identity matches a page to its view.
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewPager container, int position) {
        // attachToRoot is false so the inflated view itself comes back; it is added to the
        // container by hand.
        View view = LayoutInflater.from(this.activity).inflate(this.activity.slideLayouts[position], container, false);
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewPager container, int position, Object object) {
        container.removeView((View) object);
    }
}
