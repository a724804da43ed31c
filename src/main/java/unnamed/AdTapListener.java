package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

/**
 * Kind 3: a tap on the image, icon or install button of a house ad dialog. The click is logged
 * under the dialog's format and the ad's target opens.
 */
public final class AdTapListener implements View.OnClickListener {
    public final Activity activity;
    public final HouseAd ad;
    public final String format;
    public final byte kind;

    public AdTapListener(Activity activity, HouseAd ad, String format, byte kind) {
        this.activity = activity;
        this.ad = ad;
        this.format = format;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        HouseAds.logEvent(this.activity, this.ad, this.format, "click");
        openTarget(this.activity, this.ad);
    }

    /** Opens the ad's target address; an ad without one, or with no app to open it, does nothing. */
    public static void openTarget(Activity activity, HouseAd ad) {
        if (TextUtils.isEmpty(ad.targetUrl) || activity.isFinishing()) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ad.targetUrl)));
        } catch (ActivityNotFoundException e) {
            Log.w("HousePromo", "house ad", e);
        }
    }
}
