/* Stand-in for a library internal that DispatchRunnable name; only the members they use. */
package unnamed;

import android.content.Context;

public class RewardedAdLoader {
    public Context context;
}
