/* Stand-in for a library internal that DispatchTask2 name; only the members they use. */
package unnamed;

public class SheetHolder {
    public Object behaviorRef;
    public boolean posted;
    public int state;

    public void applyState(Object obj) {
    }
}
