package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public interface Observer {
    void onError(Throwable throwable);

    void onResult(Object obj);
}
