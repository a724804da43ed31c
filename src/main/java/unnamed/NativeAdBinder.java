/*
 * Builds a native ad view in code and fills it with the ad held in loadedAd, replacing whatever
 * the placeholder showed before. The asset views are stacked in one vertical column and registered
 * on the ad view, AppUtils.populateNativeAdView fills them, and the placeholder is then cleared,
 * given the ad view and made visible.
 */
package unnamed;

import android.app.Activity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;

/** Shows the last loaded native ad in a placeholder; the ad view's asset views are built in code. */
public final class NativeAdBinder {
    /**
     * Read once per bind, so an ad stored here after a bind shows only on the next call to bind.
     */
    public static AdLoaderHolder loadedAd;

    private NativeAdBinder() {
    }

    /** Returns false when there is no ad or no placeholder to show it in. */
    public static boolean bind(Activity activity, FrameLayout placeholder) {
        // Copied to a local so the null check and the populate call use the same ad even if the
        // static field is replaced meanwhile.
        AdLoaderHolder ad = loadedAd;
        if (activity == null || placeholder == null || ad == null) {
            return false;
        }
        NativeAdView adView = new NativeAdView(activity);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        ImageView icon = new ImageView(activity);
        TextView headline = new TextView(activity);
        TextView advertiser = new TextView(activity);
        RatingBar rating = new RatingBar(activity);
        TextView body = new TextView(activity);
        TextView price = new TextView(activity);
        TextView store = new TextView(activity);
        Button action = new Button(activity);
        column.addView(icon);
        column.addView(headline);
        column.addView(advertiser);
        column.addView(rating);
        column.addView(body);
        column.addView(price);
        column.addView(store);
        column.addView(action);
        adView.addView(column);
        // The registrations come before the populate call, which receives only the ad and the ad
        // view and so can reach these local views only through the ad view.
        adView.setIconView(icon);
        adView.setHeadlineView(headline);
        adView.setAdvertiserView(advertiser);
        adView.setStarRatingView(rating);
        adView.setBodyView(body);
        adView.setPriceView(price);
        adView.setStoreView(store);
        adView.setCallToActionView(action);
        AppUtils.populateNativeAdView(ad, adView);
        // Earlier content, such as a previous ad view, is removed first so repeated binds do not
        // stack views in the placeholder.
        placeholder.removeAllViews();
        placeholder.addView(adView);
        placeholder.setVisibility(FrameLayout.VISIBLE);
        return true;
    }
}
