package unnamed;

import android.view.View;

import com.silky.studio.os13.lock.R;
import com.talvelor.activites.SecurityOptionsActivity;

/** The security screen's billing answers (kind 14): once ads are removed the premium crown goes. */
public final class BillingCallback {
    public final SecurityOptionsActivity activity;
    public final byte kind;

    public BillingCallback(SecurityOptionsActivity activity, byte kind) {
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
