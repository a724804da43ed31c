/*
 * Watches a lock-screen list's layout passes and, when its height changed, asks LockScreenView to
 * recompute that list's height, passing along whether an empty list should match its parent.
 */
package unnamed;

import android.view.View;

import com.talvelor.views.CustomRecyclerView;
import com.talvelor.views.LockScreenView;

/**
 * Re-measures a compact list whenever it is laid out, as its first row may have changed size.
 */
public final class ListLayoutListener implements View.OnLayoutChangeListener {
    public final LockScreenView lockScreenView;
    public final CustomRecyclerView list;
    public final boolean matchParentWhenEmpty;

    public ListLayoutListener(LockScreenView lockScreenView, CustomRecyclerView list, boolean matchParentWhenEmpty) {
        this.lockScreenView = lockScreenView;
        this.list = list;
        this.matchParentWhenEmpty = matchParentWhenEmpty;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a changed height counts: for example 0 to 240 triggers the update, while a pass
        // that only moves the list or changes its width is skipped.
        if (bottom - top != oldBottom - oldTop) LockScreenView.updateRecyclerHeight(this.list, this.matchParentWhenEmpty);
    }
}
