package unnamed;

import com.talvelor.activites.OnboardingActivity;
import com.talvelor.views.PhonePreviewView;

import java.util.ArrayList;

/** Builds one onboarding page's live preview: sets the preview's content and returns its PhonePreviewView.Step list. */
public interface StepProvider {
    ArrayList buildSteps(OnboardingActivity context, PhonePreviewView previewView);
}
