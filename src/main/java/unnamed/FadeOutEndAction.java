package unnamed;

public class FadeOutEndAction {
}
