package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class SignalProcessor {
    public Object currentSignal;
    public boolean needsReset;

    public Object process(Object obj, Object obj2, ContinuationRef continuationRef) {
        return null;
    }

    public void reset() {
    }
}
