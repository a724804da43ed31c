package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public interface SessionEventListener {
    void onDataReady(int i, Item item, LoadData loadData);
}
