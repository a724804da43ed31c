/* Stand-in for kotlin math helpers. */
package unnamed;

public class LayoutMath {
}
