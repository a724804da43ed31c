/* Stand-in for a library internal that ClickDispatcher name; only the members they use. */
package unnamed;

public class AdTracker {
    public static void recordShow() {
    }
}
