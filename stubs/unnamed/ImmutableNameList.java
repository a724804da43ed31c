package unnamed;

import android.widget.EditText;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ImmutableNameList {
    public Object owner;

    public ImmutableNameList() {
    }

    public ImmutableNameList(EditText editText, byte b) {
    }

    public static ImmutableNameList of(String str) {
        return null;
    }

    public static ImmutableNameList of(String str, String str2) {
        return null;
    }
}
