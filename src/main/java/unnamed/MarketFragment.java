package unnamed;

public class MarketFragment {
}
