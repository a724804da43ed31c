/* Stand-in for a library internal that CommonUtils name; only the members they use. */
package unnamed;

public class FlowFactory {
    public static FlowHandle build(FlowCoroutine flowCoroutine) {
        return null;
    }
}
