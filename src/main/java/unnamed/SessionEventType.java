/*
 * Two-value enum that keeps its number as a boolean: 0 for EVENT_TYPE_UNKNOWN and 1 for
 * SESSION_START.
 */
package unnamed;

public enum SessionEventType implements NumberedEnum {
    EVENT_TYPE_UNKNOWN(0),
    SESSION_START(1);

    SessionEventType(int number) {
        // Any nonzero number would map back to 1, which holds for both constants.
        this.nonZero = number != 0;
    }

    @Override
    public final int getNumber() {
        return this.nonZero ? 1 : 0;
    }

    public final boolean nonZero;
}
