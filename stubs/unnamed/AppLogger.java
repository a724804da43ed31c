package unnamed;

import android.os.RemoteException;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class AppLogger {
    public static int level;
    public static int logLevel;

    public static void debug(String str) {
    }

    public static void error(String str, RemoteException remoteException) {
    }

    public static void error(String str, Throwable throwable) {
    }

    public static void info(String str) {
    }

    public static void warn(String str, Exception exception) {
    }

    public static void warn(String str, RemoteException remoteException) {
    }
}
