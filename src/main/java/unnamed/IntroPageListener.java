package unnamed;

public class IntroPageListener {
}
