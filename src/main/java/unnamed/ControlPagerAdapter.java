package unnamed;

import android.view.View;

/**
 * The overlay's control-centre pager. This version shows no pages in it (the pager stays hidden).
 */
public final class ControlPagerAdapter extends BasePagerAdapter {
    @Override
    public final int getCount() {
        return 0;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
