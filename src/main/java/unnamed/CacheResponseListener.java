package unnamed;

import com.android.volley.Response;

/**
 * A wallpaper page arrived: it is cached under its key, and shown unless the valid cache already
 * showed that page.
 */
public final class CacheResponseListener implements Response.Listener<String> {
    public final WallpapersFragment fragment;
    public final String cacheKey;
    public final boolean cacheValid;
    public final boolean append;

    public CacheResponseListener(WallpapersFragment fragment, String cacheKey, boolean cacheValid, boolean append) {
        this.fragment = fragment;
        this.cacheKey = cacheKey;
        this.cacheValid = cacheValid;
        this.append = append;
    }

    @Override
    public final void onResponse(String response) {
        WallpapersFragment fragment = this.fragment;
        fragment.cacheResponse(this.cacheKey, response);
        if (this.cacheValid) {
            fragment.isLoading = false;
            return;
        }
        fragment.applyResponse(response, this.append);
    }
}
