package unnamed;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * The store's pages, one fragment each (a FragmentPagerAdapter): a page is added to the host the
 * first time the pager shows it, as a view inside the pager, and kept while the pager lives.
 */
public final class MarketPagerAdapter extends PagerAdapter {
    public final FragmentManagerHost host;
    public final ArrayList<BaseFragment> pages = new ArrayList<>();

    public MarketPagerAdapter(FragmentManagerHost host) {
        this.host = host;
    }

    @Override
    public final int getCount() {
        return this.pages.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return ((BaseFragment) object).getView() == view;
    }

    @Override
    public final Object instantiateItem(ViewPager container, int position) {
        BaseFragment fragment = this.pages.get(position);
        if (!fragment.isAdded()) {
            this.host.add(0, fragment, "market:" + position);
        }
        View view = fragment.getView();
        if (view != null && view.getParent() == null) {
            container.addView(view);
        }
        return fragment;
    }

    @Override
    public final void destroyItem(ViewPager container, int position, Object object) {
        View view = ((BaseFragment) object).getView();
        if (view != null) {
            container.removeView(view);
        }
    }
}
