package unnamed;

import com.talvelor.activites.OnboardingActivity;

/** Kind 7: every permission is granted, so the tour moves on from its first page. */
public final class PageRunnable implements Runnable {
    public final OnboardingActivity activity;
    public final byte kind;

    public PageRunnable(OnboardingActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (!this.activity.isFinishing() && this.activity.pager.getCurrentItem() == 0) {
            this.activity.pager.setCurrentItem(1);
        }
    }
}
