/* Stand-in for the Mobile Ads SDK's process-wide singleton as the merged ad code reads it (its flag
 * store). Not the app's house-ad AdConfig. */
package unnamed;

public final class AdsSdk {
    public static final AdsSdk INSTANCE = new AdsSdk();

    public final FlagStore flags = new FlagStore();
}
