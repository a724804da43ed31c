/* Stand-in for the Mobile Ads SDK's process-wide state holder. */
package unnamed;

public final class MobileAdsState {
    public static MobileAdsState instance;

    public static synchronized MobileAdsState getInstance() {
        if (instance == null) {
            instance = new MobileAdsState();
        }
        return instance;
    }
}
