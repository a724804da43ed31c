package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class SheetHolder {
    public Object behaviorRef;
    public boolean posted;
    public int state;

    public void applyState(Object obj) {
    }
}
