/*
 * Forwards each page selection of the tour's pager to the activity's updatePageIndicator with the
 * new position; scroll progress and scroll-state changes are ignored.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.talvelor.activites.OnboardingActivity;

/** Kind 1: the tour's dots, buttons and preview cycles follow the page shown. */
public final class OnboardingPageListener implements ViewPager.OnPageChangeListener {
    public final OnboardingActivity activity;
    public final byte kind;

    public OnboardingPageListener(OnboardingActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Runs when the pager settles on a new page or setCurrentItem switches it, with a 0-based
        // index where 0 is the permission page.
        this.activity.updatePageIndicator(position);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
