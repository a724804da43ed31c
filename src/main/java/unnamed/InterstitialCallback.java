package unnamed;

public class InterstitialCallback {
}
