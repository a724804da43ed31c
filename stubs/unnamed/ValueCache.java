/* Stand-in for a library internal that DispatchTask2, TaskRunner2 name; only the members they use. */
package unnamed;

public class ValueCache {
    public static Object UNSET;
    public Object lock;
    public Object value;

    public void notifyValue(Object obj) {
    }

    public void put(SuccessState successState) {
    }
}
