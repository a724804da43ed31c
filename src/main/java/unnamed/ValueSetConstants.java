/*
 * Builds, once at class load, a fixed list of the three ValueKeys entries E, A and C, kept in that
 * order.
 */
package unnamed;

/**
 * Constants for supported value sets.
 */
public abstract class ValueSetConstants {

    public static final ArrayFixedList supportedValues;

    static {
        Object[] values = {ValueKeys.E, ValueKeys.A, ValueKeys.C};
        FixedListIterator emptyIterator = FixedList.EMPTY_ITERATOR;
        ArrayChecks.checkNotNull(values, 3);
        supportedValues = FixedList.asList(values, 3);
    }
}
