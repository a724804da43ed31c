/*
 * Handles a JSON string response for a sticker fetch. It parses either a sticker list or a
 * category list, depending on the request kind, and caches a non-empty result in shared
 * preferences with a timestamp. If asked to, it also passes the result to a listener.
 */
package unnamed;

import android.content.SharedPreferences;

import com.talvelor.entity.StickerCategoriesResponse;
import com.talvelor.entity.StickersResponse;
import com.talvelor.utils.json.JsonUtils;

import java.util.List;

public final class StickerDataCallback implements ResponseListener {

    public final FetchRequest fetchTask;

    public final SharedPreferences prefs;

    public final String cacheKey;

    /**
     * When false, the response only refreshes the cache and the listener is not called.
     */
    public final boolean notifyListener;

    public final StickerListListener listener;

    public StickerDataCallback(FetchRequest fetchTask, SharedPreferences prefs, String cacheKey, boolean notifyListener, StickerListListener listener) {
        this.fetchTask = fetchTask;
        this.prefs = prefs;
        this.cacheKey = cacheKey;
        this.notifyListener = notifyListener;
        this.listener = listener;
    }

    @Override
    public void onResponse(Object response) {
        String s = (String) response;
        List list = null;
        try {
            int kind = this.fetchTask.kind;
            // Kind 6 expects a stickers payload; every other kind is read as categories.
            if (kind != 6) {
                StickerCategoriesResponse categoriesResponse = (StickerCategoriesResponse) JsonUtils.fromJson(StickerCategoriesResponse.class, s);
                list = categoriesResponse == null ? null : categoriesResponse.categories;
            } else {
                StickersResponse stickersResponse = (StickersResponse) JsonUtils.fromJson(StickersResponse.class, s);
                list = stickersResponse == null ? null : stickersResponse.stickers;
            }
        } catch (Exception ignored) {
            list = null;
        }
        // Only a non-empty list overwrites the cache, so a failed or empty response keeps whatever
        // was stored before; apply writes asynchronously.
        if (list != null && !list.isEmpty()) {
            this.prefs.edit().putString(this.cacheKey, JsonUtils.toJson(list)).putLong(this.cacheKey + "", System.currentTimeMillis()).apply();
        }
        if (this.notifyListener) {
            // Empty and missing lists both reach the listener as null, so it sees a single failure
            // value.
            List result = list == null || list.isEmpty() ? null : list;
            this.listener.onLoaded(result);
        }
    }
}
