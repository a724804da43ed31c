/* Stand-in for an immutable list copy of the media player's queue (TaskRunnable2 kind 27). */
package unnamed;

public class FixedList {
    public final ArrayFixedList source;

    public FixedList(ArrayFixedList source) {
        this.source = source;
    }

    public static FixedList copyOf(ArrayFixedList arrayFixedList) {
        return new FixedList(arrayFixedList);
    }
}
