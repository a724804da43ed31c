/*
 * Handles the Themes tab's lock-themes response: the spinner is hidden on success and on error,
 * and the payload reaches loadThemes only while the fragment is still attached.
 */
package unnamed;

import android.view.View;

import org.json.JSONObject;

/**
 * The Themes tab's lock-themes request (MotionLoader.load): the JSON fills the grid; a failure
 * just ends the loading.
 */
public final class ThemesRequestCallback implements ResponseListener {
    public final ThemesFragment fragment;

    public ThemesRequestCallback(ThemesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object response) {
        if (this.fragment.loadingIndicator != null) {
            this.fragment.loadingIndicator.setVisibility(View.GONE);
        }
        // The spinner is hidden before this check, so it does not stay up when the fragment was
        // detached mid-request.
        if (!this.fragment.isAdded()) {
            return;
        }
        try {
            // A response that is not already a JSONObject is parsed from its string form;
            // malformed text throws and is only logged.
            this.fragment.loadThemes(response instanceof JSONObject ? (JSONObject) response : new JSONObject(String.valueOf(response)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(Throwable error) {
        if (this.fragment.loadingIndicator != null) {
            this.fragment.loadingIndicator.setVisibility(View.GONE);
        }
    }
}
