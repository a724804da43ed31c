/*
 * Single-method source of an untyped object, returned by provide().
 */
package unnamed;

public interface Provider {
    Object provide();
}
