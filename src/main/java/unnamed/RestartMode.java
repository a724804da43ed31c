/*
 * Enum with two constants, Restart and Reverse, in declaration order.
 */
package unnamed;

public enum RestartMode {
    Restart,
    Reverse
}
