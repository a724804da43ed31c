/* Stand-in for pub.devrel.easypermissions.EasyPermissions.hasPermissions, and the small string
 * helpers other callers name here. */
package unnamed;

import android.content.Context;

public final class StringUtil {

    public static boolean hasPermissions(Context context, String... permissions) {
        return PermissionDispatcher.hasPermissions(context, permissions);
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
