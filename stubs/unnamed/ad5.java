/* Stand-in for Kotlin's Unit: the one value a callback that returns nothing hands back. */
package unnamed;

public final class ad5 {
    public static final ad5 a = new ad5();

    private ad5() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
