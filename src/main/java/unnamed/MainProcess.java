/*
 * Tells whether the calling process is the app's main one by comparing its process name with the
 * package name. A name that cannot be found counts as the main process.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

/** The app's own process (not a WebView or ads sub-process). */
public final class MainProcess {

    public static boolean isMainProcess(Context context) {
        String name = null;
        // API 28 and later give the name directly. Older versions search the running processes for
        // this pid.
        if (Build.VERSION.SDK_INT >= 28) {
            name = Application.getProcessName();
        } else {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null && manager.getRunningAppProcesses() != null) {
                for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                    if (info.pid == android.os.Process.myPid()) {
                        name = info.processName;
                    }
                }
            }
        }
        return name == null || name.equals(context.getPackageName());
    }
}
