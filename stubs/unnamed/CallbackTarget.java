/* Stand-in for a library internal that CallbackDispatcher name; only the members they use. */
package unnamed;

public class CallbackTarget {
    public void flush() {
    }

    public void onScheduled(long j, boolean z) {
    }

    public void reset() {
    }
}
