/* Stand-in for a library internal that CommonUtils, DeferredUpdateTask, ShapeDataParser name; only the members they use. */
package unnamed;

public class Composition {
}
