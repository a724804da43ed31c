package unnamed;

import com.talvelor.activites.OnboardingActivity;

/**
 * The onboarding screen's answers: the notification permission (the rows are checked again) and
 * the end of the theme load (the preview pages are bound again).
 */
public final class PermissionResultCallback implements ActivityResultCallback {
    public final OnboardingActivity activity;

    public PermissionResultCallback(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object granted) {
        this.activity.refreshPermissionRows();
    }

    public final void refreshPreviews() {
        for (int i = 0; i < this.activity.previewViews.size(); i++) {
            this.activity.bindPreviewPage(this.activity.previewViews.keyAt(i));
        }
    }
}
