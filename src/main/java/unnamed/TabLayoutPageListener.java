/*
 * Feeds page-scroll events into a Material TabLayout so its indicator, tab text and selection
 * follow the pager. The layout is held through a WeakReference, and each callback does nothing
 * once it has been collected. The last two scroll states are kept, because how a scroll is shown
 * depends on which state came before the current one.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

public final class TabLayoutPageListener extends PageChangeCallback {
    public final WeakReference layoutRef;
    public byte previousScrollState;
    public byte scrollState;

    public TabLayoutPageListener(TabLayout tabLayout) {
        // The weak reference keeps this listener from holding the TabLayout in memory on its own.
        this.layoutRef = new WeakReference(tabLayout);
        this.scrollState = (byte) 0;
        this.previousScrollState = (byte) 0;
    }

    @Override // unnamed.PageChangeCallback
    public final void onPageScrollStateChanged(int state) {
        // The old state is kept before the new one is stored, so previousScrollState always holds
        // the state just before the current one.
        this.previousScrollState = this.scrollState;
        this.scrollState = (byte) state;
        TabLayout tabLayout = (TabLayout) this.layoutRef.get();
        if (tabLayout != null) {
            // The new state is also copied into the layout's l0 field.
            tabLayout.l0 = this.scrollState;
        }
    }

    @Override // unnamed.PageChangeCallback
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        TabLayout tabLayout = (TabLayout) this.layoutRef.get();
        if (tabLayout != null) {
            byte state = this.scrollState;
            boolean updateText = true;
            boolean updateIndicator;
            if (state == 2 && this.previousScrollState != 1) {
                updateIndicator = true;
                updateText = false;
            } else {
                updateIndicator = true;
            }
            tabLayout.setScrollPosition(position, positionOffset, updateText, (state == 2 && this.previousScrollState == 0) ? false : updateIndicator, false);
        }
    }

    @Override // unnamed.PageChangeCallback
    public final void onPageSelected(int position) {
        TabLayout tabLayout = (TabLayout) this.layoutRef.get();
        if (tabLayout == null) {
            return;
        }
        // Nothing happens when the tab is already selected or the position has no matching tab.
        if (tabLayout.getSelectedTabPosition() == position || position >= tabLayout.getTabCount()) {
            return;
        }
        byte state = this.scrollState;
        // The second argument is true when the state is 0, or when state 2 came straight after 0;
        // otherwise it is false.
        tabLayout.selectTab(tabLayout.getTabAt(position), state == 0 || (state == 2 && this.previousScrollState == 0));
    }
}
