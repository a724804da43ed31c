package unnamed;

/** Receives a fetched response body (the JSON text), or null when the fetch failed. */
public interface LoadListener {
    void onLoaded(Object json);
}
