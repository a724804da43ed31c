package unnamed;

/** A page of the onboarding tour: its title and subtitle, and the factory of its preview steps. */
public final class OnboardingStep {
    public final int titleRes;
    public final int subtitleRes;
    public final OnboardingStepFactory factory;

    public OnboardingStep(int titleRes, int subtitleRes, OnboardingStepFactory factory) {
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.factory = factory;
    }
}
