/* The app's own rewarded-ad load (AdRewardManager's, with its context), as DispatchRunnable kind 24
 * ends it on the house-ads-only path. Nothing in the build constructs kind 24, so nothing reaches it. */
package unnamed;

import android.content.Context;

public class RewardedAdLoader {
    public Context context;
}
