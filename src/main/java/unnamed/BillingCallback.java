package unnamed;

import android.app.Activity;
import android.view.View;

import com.silky.studio.os13.lock.R;

/** A screen's billing answers (the security screen's kind 14): once ads are removed its premium crown, if any, goes. */
public final class BillingCallback {
    public final Activity activity;
    public final byte kind;

    public BillingCallback(Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public final void onAdsRemoved() {
        View crown = this.activity.findViewById(R.id.iv_premium_pattern);
        if (crown != null) {
            crown.setVisibility(View.GONE);
        }
    }
}
