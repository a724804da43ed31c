/* Stand-in for kotlin.jvm.internal.Intrinsics (equality and checks) and for
 * pub.devrel.easypermissions.EasyPermissions (hasPermissions, requestPermissions). */
package unnamed;

import android.app.Activity;
import android.content.Context;

public class Equality {

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean equal(Object a, Object b) {
        return areEqual(a, b);
    }

    public static int compare(int a, int b) {
        return Integer.compare(a, b);
    }

    public static int compareInts(int a, int b) {
        return Integer.compare(a, b);
    }

    public static int compareLongs(long a, long b) {
        return Long.compare(a, b);
    }

    public static void fail(String name) {
        throw new IllegalStateException(name);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        return PermissionDispatcher.hasPermissions(context, permissions);
    }

    /** Asks for the missing permissions; the answer comes to the activity's onRequestPermissionsResult. */
    public static void requestPermissions(Activity activity, String rationale, int requestCode, String... permissions) {
        if (hasPermissions(activity, permissions)) {
            int[] granted = new int[permissions.length];
            PermissionDispatcher.dispatchResult(requestCode, permissions, granted, activity);
            return;
        }
        // The rationale is ignored here: unlike EasyPermissions, no rationale dialog is ever shown
        // before asking.
        activity.requestPermissions(permissions, requestCode);
    }
}
