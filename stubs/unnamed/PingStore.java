package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class PingStore {
    public void record(String str, long j) {
    }
}
