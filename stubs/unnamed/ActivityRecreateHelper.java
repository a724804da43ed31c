/* Stand-in for a library internal that DispatchRunnable name; only the members they use. */
package unnamed;

import android.os.Handler;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ActivityRecreateHelper {
    public static Method fallbackStopMethod;
    public static Handler mainHandler;
    public static Field mainThreadField;
    public static Method primaryStopMethod;
    public static Method relaunchMethod;
    public static Field tokenField;
}
