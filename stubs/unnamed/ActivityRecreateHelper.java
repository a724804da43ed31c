package unnamed;

import android.os.Handler;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ActivityRecreateHelper {
    public static Method fallbackStopMethod;
    public static Handler mainHandler;
    public static Field mainThreadField;
    public static Method primaryStopMethod;
    public static Method relaunchMethod;
    public static Field tokenField;
}
