package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class AttributionEvent {
    public AttributionEvent() {
    }

    public AttributionEvent(int i, long j, String str, String str2) {
    }
}
