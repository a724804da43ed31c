/* Stand-in for kotlin.Function: the common type of the function interfaces (BinaryFunction, TriFunction...); it declares nothing. */
package unnamed;

public interface BiFunctionBase {
}
