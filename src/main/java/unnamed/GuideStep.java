package unnamed;

public class GuideStep {
}
