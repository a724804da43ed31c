/*
 * Keeps the intro's page dots in step with the pager: each settled page selection passes its
 * position to the activity's addDots.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.talvelor.activites.IntroActivity;

/** Kind 0: the intro's dots follow the slide shown. */
public final class IntroPageListener implements ViewPager.OnPageChangeListener {
    public final IntroActivity activity;
    public final byte kind;

    public IntroPageListener(IntroActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Scroll progress and scroll-state changes are ignored, so the dots change only on a
     * selection, not mid-swipe.
     */
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        this.activity.addDots(position);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
