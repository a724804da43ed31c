package unnamed;

import android.app.Activity;

/** One rewarded-ad showing of the widget store: the activity it runs over and who gets the outcome. */
public final class RewardSession {
    public final Activity host;
    public final RewardCallbackAdapter callback;

    public RewardSession(Activity host, RewardCallbackAdapter callback) {
        this.host = host;
        this.callback = callback;
    }
}
