package unnamed;

public class OnboardingPageListener {
}
