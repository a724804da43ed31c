/*
 * Decides whether the calling process is the app's main process by comparing the current process
 * name with the application's processName. From API 28 the name comes from a platform lookup. On
 * older versions it is read from ActivityThread by reflection, and failing that it is found by
 * matching this process id in the running process list.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.lang.reflect.Method;
import java.util.Iterator;

public abstract class ProcessUtils {

    public static final String TAG = TaggedLogger.tagFor("ProcessUtils");

    public static final boolean isMainProcess(Context context, JsonConverter converter) {
        String s = null;
        if (Build.VERSION.SDK_INT >= 28) {
            s = ProcessNames.current();
        } else {
            // Before API 28 the name comes from ActivityThread, else from the running process list.
            try {
                // Loads the class without initializing it and calls its static currentProcessName;
                // any failure is logged and the pid lookup below runs instead.
                Method method = Class.forName("android.app.ActivityThread", false, LoaderAnchor.class.getClassLoader()).getDeclaredMethod("currentProcessName", new Class[0]);
                method.setAccessible(true);
                Object result = method.invoke(null, null);
                // A null result becomes an exception, so it is logged the same way as a reflection
                // failure.
                if (result == null) {
                    throw new NullPointerException();
                }
                // A result that isn't a String leaves s null, which also leads to the pid lookup.
                if (result instanceof String) {
                    s = (String) result;
                }
            } catch (Throwable e) {
                TaggedLogger.get().log(ProcessUtils.TAG, "Unable to check ActivityThread for processName", e);
            }
            if (s == null) {
                int myPid = Process.myPid();
                Object systemService = context.getSystemService("activity");
                Iterable runningAppProcesses = ((ActivityManager) systemService).getRunningAppProcesses();
                // getRunningAppProcesses can return null, and then s stays null.
                if (runningAppProcesses != null) {
                    ActivityManager.RunningAppProcessInfo info = null;
                    Iterator iterator = runningAppProcesses.iterator();
                    while (iterator.hasNext()) {
                        ActivityManager.RunningAppProcessInfo candidate = (ActivityManager.RunningAppProcessInfo) iterator.next();
                        // Takes the first entry whose pid matches this process and stops scanning.
                        if (candidate.pid == myPid) {
                            info = candidate;
                            break;
                        }
                    }
                    if (info != null) {
                        s = info.processName;
                    }
                }
            }
        }
        // s is still null here when every lookup failed.
        return Checks.areEqual(s, context.getApplicationInfo().processName);
    }
}
