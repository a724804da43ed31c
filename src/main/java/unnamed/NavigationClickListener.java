/*
 * Handles the onboarding tour's next and skip buttons: skip ends the tour at once, while next
 * advances the pager one page or ends the tour from the last page.
 */
package unnamed;

import android.view.View;

import com.talvelor.activites.OnboardingActivity;

/** The tour's buttons: kind 0 next (the last page finishes the tour), kind 1 skip. */
public final class NavigationClickListener implements View.OnClickListener {
    public final OnboardingActivity activity;
    public final byte kind;

    public NavigationClickListener(OnboardingActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 1) {
            this.activity.finishIntro();
            return;
        }
        int current = this.activity.pager.getCurrentItem();
        // The pager has introPages.size() + 1 pages with the permission page first, so the last
        // index equals size; with 3 intro pages, index 3 finishes and index 2 moves to 3.
        if (current >= this.activity.introPages.size()) {
            this.activity.finishIntro();
        } else {
            this.activity.pager.setCurrentItem(current + 1);
        }
    }
}
