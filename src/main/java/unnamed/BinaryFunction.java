/*
 * Declares a two-argument apply that takes and returns Object.
 */
package unnamed;

public interface BinaryFunction extends BiFunctionBase {
    Object apply(Object arg1, Object arg2);
}
