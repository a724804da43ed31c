/*
 * Pairs a timestamp with an int array, which is stored as given without a copy.
 */
package unnamed;

public final class TimedIntArray {
    public final long timestamp;
    public final int[] indices;

    public TimedIntArray(long timestamp, int[] indices) {
        this.timestamp = timestamp;
        this.indices = indices;
    }
}
