/* Stand-in for CompositionLocalMap (type only). */
package unnamed;

public final class Size {
}
