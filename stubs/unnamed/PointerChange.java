/* Stand-in for a library internal that ContinuationAdapter, PointerSelectionNode name; only the members they use. */
package unnamed;

public class PointerChange {
    public Object position;
}
