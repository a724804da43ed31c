/*
 * An immutable value of six longs with field-wise equality. equals compares the fields pairwise
 * through ColorComparator.equalLong, and hashCode reads all six in the same order, first to sixth.
 */
package unnamed;

public final class SixLongTuple {
    public final long first;
    public final long fifth;
    public final long fourth;
    public final long second;
    public final long sixth;
    public final long third;

    /**
     * Arguments map in order, f1 through f6, to first through sixth, whatever order the fields are
     * declared in.
     */
    public SixLongTuple(long f1, long f2, long f3, long f4, long f5, long f6) {
        first = f1;
        second = f2;
        third = f3;
        fourth = f4;
        fifth = f5;
        sixth = f6;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Returns false for null and for any other type; because the class is final, no subclass
        // instance can reach the cast.
        if (obj == null || !(obj instanceof SixLongTuple)) {
            return false;
        }
        SixLongTuple other = (SixLongTuple) obj;
        return ColorComparator.equalLong(first, other.first) && ColorComparator.equalLong(second, other.second) && ColorComparator.equalLong(third, other.third) && ColorComparator.equalLong(fourth, other.fourth) && ColorComparator.equalLong(fifth, other.fifth) && ColorComparator.equalLong(sixth, other.sixth);
    }

    @Override
    public final int hashCode() {
        // The hash of first times 31 seeds the chain, hashCombine folds in second through fifth
        // with factor 31, and the hash of sixth is added last.
        return Long.hashCode(sixth) + MathUtil.hashCombine(MathUtil.hashCombine(MathUtil.hashCombine(MathUtil.hashCombine(Long.hashCode(first) * 31, 31, second), 31, third), 31, fourth), 31, fifth);
    }
}
