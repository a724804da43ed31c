package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ListState {
    public ComputedState measureResult;
    public PrefetchState prefetchState;
    public boolean urgentPrefetch;
}
