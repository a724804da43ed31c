/* Stand-in for the media player's queue of items (TaskRunnable2 kind 27 takes a snapshot). */
package unnamed;

public class Items {
    public ArrayFixedList snapshot() {
        return new ArrayFixedList();
    }
}
