/*
 * Static helpers for a launcher. They queue a network request for album image data, check whether
 * the app's accessibility service is on, convert dp to pixels, read and write a few values in the
 * default shared preferences, and fill a native ad view from an ad holder.
 */
package unnamed;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.talvelor.application.LauncherApp;
import com.talvelor.services.MAccessibilityService;
import com.talvelor.utils.ServerConfig;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AppUtils {

    public static final AtomicBoolean sInitialized = new AtomicBoolean();

    /**
     * Single-permission arrays, in the form that runtime permission requests take.
     */
    public static final String[] PHONE_STATE_PERMISSIONS = new String[]{Manifest.permission.READ_PHONE_STATE};
    public static final String[] STORAGE_PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] NOTIFICATION_PERMISSIONS = new String[]{Manifest.permission.POST_NOTIFICATIONS};

    /**
     * Queues a Volley GET (method 0) for album image data. The response goes to
     * AlbumResponseListener along with the empty flag, and errors go to an EventCallback.
     */
    public static void loadAlbumImageUrl(final Context context, boolean empty) {

        try {
            // The query is keyed by this app's package name and a fixed album id, and
            // ServerConfig.url builds the final address from it.
            String urk = ServerConfig.url("https://studio.example/wallpapers/api/albumimageurl.php?package_name=" + context.getApplicationContext().getPackageName()+"&album_id=40");

            com.android.volley.Request request = new ArrayRequest(0, urk, null, new AlbumResponseListener(context,empty), new EventCallback((byte) 29));
            request.retryPolicy = new TimeoutRetryPolicy(10000, 2);
            // Caching is off, so each call asks the server again instead of reusing an earlier
            // reply.
            request.shouldCache = false;
            LauncherApp app = LauncherApp.getInstance();
            // The tag lets every request marked "LauncherApp" be cancelled together on the queue.
            request.tag = "LauncherApp";
            app.getDownloader().add(request);

        } catch (Exception e) {
            // Any failure while building or queueing the request is only logged, and the caller
            // gets no signal of it.
            e.printStackTrace();
        }
    }

    /**
     * Returns true at once when the service's static instance is set. Otherwise it scans the
     * system's colon-separated list of enabled services.
     */
    public static boolean isAccessibilityServiceEnabled(Context context) {
        if (MAccessibilityService.instance != null) {
            return true;
        }
        String accessibilityEnabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        // The setting is null when no entry is stored, so nothing can match.
        if (accessibilityEnabled == null) return false;

        final ComponentName expectedComponent = new ComponentName(context, MAccessibilityService.class);

        TextUtils.SimpleStringSplitter colonSplitter = new TextUtils.SimpleStringSplitter(':');
        colonSplitter.setString(accessibilityEnabled);

        while (colonSplitter.hasNext()) {
            String componentNameString = colonSplitter.next();
            // Entries may be in full form ("pkg/pkg.Class") or short form ("pkg/.Class"), so both
            // forms are compared, ignoring case.
            if (componentNameString.equalsIgnoreCase(expectedComponent.flattenToString()) || componentNameString.equalsIgnoreCase(expectedComponent.flattenToShortString())) {
                return true;
            }
            // Falls back to parsing the entry and comparing components exactly. Entries that
            // cannot be parsed give null and are skipped.
            ComponentName componentName = ComponentName.unflattenFromString(componentNameString);
            if (componentName != null && componentName.equals(expectedComponent)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Scales by density relative to the 160 dpi baseline. For example, 10 dp at 480 dpi gives
     * 480/160*10 = 30 px. A null context uses the system resources' metrics.
     */
    public static float dpToPx(float dp, Context context) {
        float pixels = dp;
        if (context != null) {
            pixels = (context.getResources().getDisplayMetrics().densityDpi / 160f) * dp;
        } else {
            pixels = (Resources.getSystem().getDisplayMetrics().densityDpi / 160f) * dp;
        }
        return pixels;
    }

    public static void setUserImage(BaseActivity context, String userImage) {
        // apply() writes asynchronously, and getUserImage returns "" until a value is stored.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("USER_IMAGE", userImage).apply();
    }

    public static String getUserImage(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("USER_IMAGE", "");
    }

    public static String getUserName(Context context) {
        // No setter for USER_NAME exists in this class, and the result is "" when the key is
        // absent.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("USER_NAME", "");
    }

    public static void setGestureControl(Context context, boolean gestureControl) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("CONTROL_GESTURE", gestureControl).apply();
    }

    public static void toggleWallpaperUpdated(Context context) {
        // Flips the stored flag instead of setting it, so readers notice a change by comparing
        // with an earlier value. An absent key reads as false, so the first call stores true.
        boolean updated = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("WALLPAPER_UPDATED", false);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("WALLPAPER_UPDATED", !updated).apply();
    }

    /**
     * Populates a {@link NativeAdView} object with data from a given
     * {@link com.google.android.gms.ads.nativead.NativeAd}.
     *
     * @param adHolder the object containing a NativeAd
     * @param adView the view to be populated
     */
    public static void populateNativeAdView(AdLoaderHolder adHolder, NativeAdView adView) {
        ((TextView) adView.getHeadlineView()).setText(adHolder.getHeadline());
        TextView callToActionView = (TextView) adView.getCallToActionView();
        String callToAction;
        try {
            // The call-to-action is read directly from the delegate because that call can throw
            // RemoteException. On failure the view is given null text.
            callToAction = adHolder.delegate.getCallToAction();
        } catch (RemoteException e) {
            AdLog.error("", e);
            callToAction = null;
        }
        callToActionView.setText(callToAction);


        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (adHolder.getBody() == null || adHolder.getBody().isEmpty()) {
            // INVISIBLE keeps the view's layout space, so the ad layout does not shift when an
            // asset is missing.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(adHolder.getBody());
        }

        if (adHolder.icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable((Drawable) adHolder.icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (adHolder.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(adHolder.getPrice());
        }

        if (adHolder.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(adHolder.getStore());
        }

        if (adHolder.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(adHolder.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (adHolder.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(adHolder.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(adHolder);
    }
}
