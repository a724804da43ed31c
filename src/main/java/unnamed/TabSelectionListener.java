package unnamed;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab selection on a store screen's category tabs. Kind 2 is ThemesFragment: the selected tab's
 * category filters the lock themes.
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final byte kind;
    public final Object target;

    public TabSelectionListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onTabSelected(com.google.android.material.tabs.b tab) {
        switch (this.kind) {
            default:
                ThemesFragment fragment = (ThemesFragment) this.target;
                int position = fragment.tabLayout.getSelectedTabPosition();
                if (position >= 0 && position < fragment.categories.length) {
                    fragment.filterByCategory(fragment.categories[position]);
                }
                return;
        }
    }

    @Override
    public final void onTabUnselected(com.google.android.material.tabs.b tab) {
    }

    @Override
    public final void onTabReselected(com.google.android.material.tabs.b tab) {
    }

    /** One listener per target and kind, so registering twice is caught by contains(). */
    @Override
    public final boolean equals(Object other) {
        return other instanceof TabSelectionListener && ((TabSelectionListener) other).kind == this.kind
                && ((TabSelectionListener) other).target == this.target;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.target) * 31 + this.kind;
    }
}
