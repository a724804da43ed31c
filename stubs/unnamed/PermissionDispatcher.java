/* Stand-in for pub.devrel.easypermissions.EasyPermissions.onRequestPermissionsResult: splits the
 * answer into granted and denied, tells the receiver, and when all were granted runs its method
 * annotated with the request code. */
package unnamed;

import android.content.pm.PackageManager;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class PermissionDispatcher {

    public static void dispatchResult(int requestCode, String[] permissions, int[] grantResults, Object receiver) {
        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        if (!granted.isEmpty()) {
            if (receiver instanceof PermissionGrantedCallback) {
                ((PermissionGrantedCallback) receiver).onPermissionsGranted(requestCode);
            } else if (receiver instanceof PermissionsGrantedListener) {
                ((PermissionsGrantedListener) receiver).onPermissionsGranted(requestCode);
            }
        }
        if (!denied.isEmpty()) {
            if (receiver instanceof PermissionCallbacks) {
                ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
            } else if (receiver instanceof PermissionDeniedCallback) {
                ((PermissionDeniedCallback) receiver).onPermissionsDenied(requestCode, denied);
            } else if (receiver instanceof PermissionsDeniedListener) {
                ((PermissionsDeniedListener) receiver).onPermissionsDenied(requestCode, denied);
            }
        }
        if (denied.isEmpty() && !granted.isEmpty()) {
            runAnnotated(receiver, requestCode);
        }
    }

    public static void dispatch(int requestCode, String[] permissions, int[] grantResults, Object receiver) {
        dispatchResult(requestCode, permissions, grantResults, receiver);
    }

    /** Runs the receiver's no-argument methods tagged with this request code. */
    public static void runAnnotated(Object receiver, int requestCode) {
        // Only methods declared on the receiver's own class are checked, any annotation with an
        // int value() equal to the code matches, and methods with parameters are skipped.
        // EasyPermissions also walks the superclasses, matches only AfterPermissionGranted, and
        // throws for a method with parameters.
        for (Method method : receiver.getClass().getDeclaredMethods()) {
            for (Annotation annotation : method.getAnnotations()) {
                try {
                    Method value = annotation.annotationType().getDeclaredMethod("value");
                    if (method.getParameterTypes().length == 0 && Integer.valueOf(requestCode).equals(value.invoke(annotation))) {
                        method.setAccessible(true);
                        method.invoke(receiver);
                    }
                } catch (ReflectiveOperationException ignored) {
                }
            }
        }
    }

    /**
     * This stub checks every permission with no SDK check, unlike EasyPermissions, which returns
     * true below Android M.
     */
    public static boolean hasPermissions(android.content.Context context, String... permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static List<String> asList(String[] permissions) {
        ArrayList<String> list = new ArrayList<>();
        for (String permission : permissions) {
            list.add(permission);
        }
        return list;
    }
}
