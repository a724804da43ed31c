package unnamed;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;

import org.json.JSONArray;

/** The album image list of AppUtils.loadAlbumImageUrl, which nothing in the app starts; it is only logged. */
public final class AlbumResponseListener implements Response.Listener<JSONArray> {
    public final Context context;
    public final boolean empty;

    public AlbumResponseListener(Context context, boolean empty) {
        this.context = context;
        this.empty = empty;
    }

    @Override
    public final void onResponse(JSONArray response) {
        Log.d("AppUtils", "Album images: " + (response == null ? 0 : response.length()));
    }
}
