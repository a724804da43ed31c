package unnamed;

public class OnboardingPagerAdapter {
}
