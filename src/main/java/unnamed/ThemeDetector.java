package unnamed;

public class ThemeDetector {
}
