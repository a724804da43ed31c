package unnamed;

import android.view.View;

import com.talvelor.activites.AccessibilityGuideActivity;

/** The guide's taps: 0 close and 1 outside the card close it; 2 goes to the next step, the last one closes. */
public final class GuideClickListener implements View.OnClickListener {
    public final AccessibilityGuideActivity activity;
    public final byte kind;

    public GuideClickListener(AccessibilityGuideActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        AccessibilityGuideActivity activity = this.activity;
        if (this.kind == 2 && activity.currentStep < activity.steps.size() - 1) {
            activity.currentStep++;
            activity.showStep(true);
            return;
        }
        activity.finish();
    }
}
