package unnamed;

import android.os.Handler;
import java.lang.reflect.Method;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ActivityRecreateHelper {
    public static Object fallbackStopMethod;
    public static Handler mainHandler;
    public static Object mainThreadField;
    public static boolean primaryStopMethod;
    public static Method relaunchMethod;
    public static Object tokenField;
}
