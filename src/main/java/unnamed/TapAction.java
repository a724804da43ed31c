/*
 * Enumerates three tap actions with ordinals QUERY 0, VIEW 1 and CLICK 2.
 */
package unnamed;

public enum TapAction {
    QUERY,
    VIEW,
    CLICK
}
