/* Stand-in for a library internal that SuspendAction name; only the members they use. */
package unnamed;

public class SignalProcessor {
    public Object currentSignal;
    public boolean needsReset;

    public Object process(Object obj, Object obj2, ContinuationRef continuationRef) {
        return null;
    }

    public void reset() {
    }
}
