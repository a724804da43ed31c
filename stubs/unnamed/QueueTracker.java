/* Stand-in for the media player's analytics queue tracker (TaskRunnable2 kind 27 updates it from
 * the player's queue); a plain holder, as nothing in the build starts that kind. */
package unnamed;

public class QueueTracker {
    public Object items;
    public Object first;
    public Object item;
    public Object cache;
    public Object options;

    public static Object resolve(Config2 config, FixedList items, Item first, Options options) {
        return first;
    }

    public void publish(Object sessionTimeout) {
    }
}
