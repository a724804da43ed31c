/* Stand-in for a library internal that CommonUtils, ContactPickerActivity, CursorProvider, DroppedEventWriter and others name; only the members they use. */
package unnamed;

public class Cursor {
    public int current;
    public int end;

    public void advance() {
    }

    public boolean matches(int i) {
        return false;
    }

    public void next() {
    }
}
