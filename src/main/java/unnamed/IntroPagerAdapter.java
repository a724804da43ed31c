package unnamed;

public class IntroPagerAdapter {
}
