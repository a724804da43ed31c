package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class CallbackTarget {
    public void flush() {
    }

    public void onScheduled(long j, boolean z) {
    }

    public void reset() {
    }
}
