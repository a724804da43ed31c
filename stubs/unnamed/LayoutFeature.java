/* Stand-in for a library internal that SlidingPaneLayout, SuspendAction name; only the members they use. */
package unnamed;

public class LayoutFeature {
}
