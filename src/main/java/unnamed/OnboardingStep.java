package unnamed;

public class OnboardingStep {
}
