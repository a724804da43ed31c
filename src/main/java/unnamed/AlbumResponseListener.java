/*
 * Volley hands the album entries to onResponse, which picks one by a rotating index in the default
 * shared preferences. It then starts a Glide bitmap load with this same object as the target, and
 * onResourceReady passes the bitmap to CommonUtils.saveBackgroundImage.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.util.Log;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The album image list of AppUtils.loadAlbumImageUrl: the image after the last one applied
 * (dp ALBUM_INDEX) is downloaded and saved as the lock background.
 */
public final class AlbumResponseListener implements Response.Listener<JSONArray>, Target<Bitmap> {
    public final Context context;
    public final boolean empty;

    public AlbumResponseListener(Context context, boolean empty) {
        this.context = context;
        this.empty = empty;
    }

    @Override
    public final void onResponse(JSONArray response) {
        // An empty or missing list leaves the stored index as it is.
        if (response == null || response.length() == 0) {
            return;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        // The modulo keeps the stored index inside the current list so it wraps around: with 5
        // entries and 7 stored, entry 2 is used and 3 is stored.
        int index = prefs.getInt("ALBUM_INDEX", 0) % response.length();
        try {
            String url = response.getJSONObject(index).getString("image");
            // The index advances before the download, so a failed load still moves on next time;
            // an entry without an image string throws first and leaves the index unchanged.
            prefs.edit().putInt("ALBUM_INDEX", index + 1).apply();
            GlideRequest load = Glide.with(this.context).asBitmap().load(url);
            load.into(this, null, load, MiscUtils.sStyleMatcher);
        } catch (JSONException e) {
            Log.w("AppUtils", "Album image list", e);
        }
    }

    @Override
    public final void onResourceReady(Bitmap bitmap) {
        CommonUtils.saveBackgroundImage(this.context, bitmap);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        Log.w("AppUtils", "Album image failed");
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
