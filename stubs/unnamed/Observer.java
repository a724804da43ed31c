/* Stand-in for a library internal that RatingHolder, RecyclerAdapter, RecyclerView, ResultObserver and others name; only the members they use. */
package unnamed;

public interface Observer {
    void onError(Throwable throwable);

    void onResult(Object obj);
}
