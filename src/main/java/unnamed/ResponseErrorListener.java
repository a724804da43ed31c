package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talvelor.activites.FeatureUnlockActivity;
import com.silky.studio.os13.lock.R;

/**
 * Kind 0: the end of a feature-unlock ad (FeatureUnlockActivity). Only an earned reward unlocks:
 * one ad unlocks the feature for two days; in the watch-all mode two ads unlock every feature for
 * two days. Kind 3: a failed wallpaper list request (WallpapersFragment).
 */
public final class ResponseErrorListener implements Response.ErrorListener {
    public static final long UNLOCK_MILLIS = 2L * 24 * 60 * 60 * 1000;

    public final byte kind;
    public final Object target;
    public final boolean flag;

    public ResponseErrorListener(byte kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    public final void onResult(boolean granted) {
        FeatureUnlockActivity activity = (FeatureUnlockActivity) this.target;
        activity.unlockInProgress = false;
        if (!granted) {
            activity.refreshLabels();
            return;
        }
        SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences("feature_lock", Context.MODE_PRIVATE);
        long until = System.currentTimeMillis() + UNLOCK_MILLIS;
        if (this.flag) {
            int watched = prefs.getInt("watched_all", 0) + 1;
            if (watched < 2) {
                prefs.edit().putInt("watched_all", watched).apply();
                activity.refreshLabels();
                return;
            }
            prefs.edit().putInt("watched_all", 0).putLong("until_all", until).apply();
        } else {
            prefs.edit().putLong("until_" + activity.featureName, until).apply();
        }
        activity.finish();
    }

    /** The request failed: the list stops loading; without a cached copy the user is told. */
    @Override
    public final void onErrorResponse(VolleyError error) {
        WallpapersFragment fragment = (WallpapersFragment) this.target;
        fragment.isLoading = false;
        if (fragment.loadingIndicator != null) {
            fragment.loadingIndicator.setVisibility(View.GONE);
        }
        if (!this.flag && fragment.getContext() != null) {
            Toast.makeText(fragment.getContext(), R.string.check_internet_try_again, Toast.LENGTH_SHORT).show();
        }
    }
}
