package unnamed;

public class MarketPagerAdapter {
}
