package unnamed;

import android.content.Context;
import android.telephony.SubscriptionManager;

/**
 * What the carrier-name task needs: the manager and the id that stands for "no subscription".
 */
public final class SubscriptionHelper {
    public final Context context;
    public final SubscriptionManager subscriptionManager;
    public final int fallbackSubscriptionId = SubscriptionManager.INVALID_SUBSCRIPTION_ID;

    public SubscriptionHelper(Context context, SubscriptionManager subscriptionManager) {
        this.context = context;
        this.subscriptionManager = subscriptionManager;
    }
}
