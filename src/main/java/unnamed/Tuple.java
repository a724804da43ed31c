/*
 * Holds two values with value semantics, so a tuple can serve as a map or set key: equality and
 * the hash both cover the two positions.
 */
package unnamed;

/** Two values handed back together (Kotlin's Pair in the widget code). */
public final class Tuple {
    public final Object first;
    public final Object second;

    public Tuple(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        // A null argument fails instanceof and returns false; Objects.equals then lets either
        // position hold null on both sides.
        if (!(other instanceof Tuple)) {
            return false;
        }
        Tuple tuple = (Tuple) other;
        return java.util.Objects.equals(this.first, tuple.first) && java.util.Objects.equals(this.second, tuple.second);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.first, this.second);
    }

    @Override
    public String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }
}
