/*
 * Shares one IntState constant built with 0 as a default.
 */
package unnamed;

public abstract class Defaults2 {
    public static final IntState DEFAULT = new IntState(0);
}
