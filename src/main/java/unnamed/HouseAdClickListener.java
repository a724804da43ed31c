package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * A tap on a house ad outside the full-screen dialog. Kind 0: the native card; kind 1: the
 * banner. The click is logged under that format and the ad's target opens.
 */
public final class HouseAdClickListener implements View.OnClickListener {
    public final Activity activity;
    public final HouseAd ad;
    public final byte kind;

    public HouseAdClickListener(Activity activity, HouseAd ad, byte kind) {
        this.activity = activity;
        this.ad = ad;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        String format = this.kind == 0 ? "native" : "banner";
        HouseAds.logEvent(this.activity, this.ad, format, "click");
        AdTapListener.openTarget(this.activity, this.ad);
    }
}
