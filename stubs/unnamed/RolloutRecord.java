package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class RolloutRecord {
    public RolloutRecord() {
    }

    public RolloutRecord(Object obj, String str, String str2, Object obj2, Object obj3) {
    }
}
