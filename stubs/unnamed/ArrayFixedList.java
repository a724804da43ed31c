/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

public class ArrayFixedList {
    public Object get(int i) {
        return null;
    }

    public boolean isEmpty() {
        return false;
    }
}
