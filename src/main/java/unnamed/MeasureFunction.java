/*
 * Single-method callback that turns a MeasureTarget and an int into a long.
 */
package unnamed;

public interface MeasureFunction {
    long measure(MeasureTarget target, int value);
}
