/* Stand-in for a library internal that InsetsCompat, IpcMessageHandler, MapEntryIterator, TransitionManager2 and others name; only the members they use. */
package unnamed;

public class ServiceLogger {
    public static void fail() {
    }

    public static void log() {
    }
}
