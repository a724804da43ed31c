package unnamed;

public class ThemeImageListener {
}
