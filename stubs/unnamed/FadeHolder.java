/* Stand-in for a library internal that AutoCompleteDismissListener, ClickDispatcher name; only the members they use. */
package unnamed;

public class FadeHolder {
    public void handleClick() {
    }
}
