/*
 * Function of three untyped arguments returning an untyped result.
 */
package unnamed;

public interface TriFunction extends BiFunctionBase {
    Object apply(Object first, Object second, Object third);
}
