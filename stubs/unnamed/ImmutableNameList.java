/* Stand-in for a library internal that ConfigHolder, MultiRoleHandler, ShapeDataParser, TaggedWrapper and others name; only the members they use. */
package unnamed;

import android.content.Context;
import android.widget.EditText;

public class ImmutableNameList {
    public Object owner;

    public ImmutableNameList(EditText editText, byte b) {
    }

    public ImmutableNameList(Context context, BundleHelper bundleHelper, byte b) {
    }

    public Object execute(ResultListener resultListener) {
        return null;
    }

    public static ImmutableNameList of(String str) {
        return null;
    }

    public static ImmutableNameList of(String str, String str2) {
        return null;
    }
}
