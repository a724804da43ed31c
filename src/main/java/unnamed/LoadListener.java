package unnamed;

/**
 * Receives a fetched response body (the JSON text), or null when the fetch failed. Listeners that
 * keep the two outcomes apart (MotionListCallback) take them as onDataLoaded / onLoadFailed.
 */
public interface LoadListener {
    default void onLoaded(Object json) {
        if (json == null) {
            onLoadFailed();
        } else {
            onDataLoaded((String) json);
        }
    }

    default void onDataLoaded(String json) {
    }

    default void onLoadFailed() {
    }
}
