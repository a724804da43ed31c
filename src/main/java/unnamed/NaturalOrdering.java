/*
 * A comparator that uses the objects' own compareTo. Kind 0 sorts ascending, and any other kind
 * sorts descending. The two shared instances cover both cases.
 */
package unnamed;

import java.io.Serializable;

public final class NaturalOrdering extends BaseOrdering implements Serializable {
    public final byte kind;
    public static final NaturalOrdering NATURAL = new NaturalOrdering((byte)0);
    public static final NaturalOrdering REVERSE_NATURAL = new NaturalOrdering((byte) 1);

    public NaturalOrdering(byte b) {
        super(0);
        kind = b;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Comparable comparable = (Comparable) obj;
                Comparable comparable2 = (Comparable) obj2;
                // The getClass calls only force a NullPointerException on a null argument before
                // the comparison.
                comparable.getClass();
                comparable2.getClass();
                return comparable.compareTo(comparable2);
            default:
                Comparable comparable3 = (Comparable) obj;
                Comparable comparable4 = (Comparable) obj2;
                comparable3.getClass();
                // Swapping the arguments reverses the order. The identity check returns 0 early
                // when both are the same object, as in compare(a, a).
                return comparable3 == comparable4 ? 0 : comparable4.compareTo(comparable3);
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                return "Ordering.natural()";
            default:
                return "Ordering.natural().reverse()";
        }
    }
}
