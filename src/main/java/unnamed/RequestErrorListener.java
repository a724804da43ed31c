package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Kind 3: the stock wallpaper categories request failed; the cached categories stay shown. */
public final class RequestErrorListener implements Response.ErrorListener {
    public final byte kind;

    public RequestErrorListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.w("WallpapersFragment", "Categories request failed", error);
    }
}
