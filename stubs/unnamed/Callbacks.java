/* Stand-in for a library internal that AppOpenAdWrapper, LifecycleListener, LoadedInterstitial, LoadedRewardAd and others name; only the members they use. */
package unnamed;

import java.util.concurrent.Executor;

public class Callbacks {
    public static Executor MAIN;
}
