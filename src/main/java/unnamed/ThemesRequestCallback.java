package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/** The Themes tab's lock-themes request: the JSON fills the grid; a failure just ends the loading. */
public final class ThemesRequestCallback implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final ThemesFragment fragment;

    public ThemesRequestCallback(ThemesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(JSONObject response) {
        if (this.fragment.loadingIndicator != null) {
            this.fragment.loadingIndicator.setVisibility(View.GONE);
        }
        if (this.fragment.isAdded()) {
            this.fragment.loadThemes(response);
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        if (this.fragment.loadingIndicator != null) {
            this.fragment.loadingIndicator.setVisibility(View.GONE);
        }
    }
}
