/* Stand-in for Guava's CollectPreconditions.checkNonnegative: a negative size throws. */
package unnamed;

public class ArgumentChecks {
    public static void checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
    }
}
