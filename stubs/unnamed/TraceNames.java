/* Stand-in for a library internal that DispatchRunnable name; only the members they use. */
package unnamed;

public class TraceNames {
    public static String truncate(String str) {
        return null;
    }
}
