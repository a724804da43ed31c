package unnamed;

/**
 * The interstitial loaded on a first start (SplashHelper.handleFresh) for the language screen to
 * show when the user continues (ClickDispatcher kind 8, which takes it).
 */
public final class AdPreloader {
    public static LoadedInterstitial pendingAd;
}
