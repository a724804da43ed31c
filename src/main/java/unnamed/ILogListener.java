/*
 * Callback that receives one log message with its category, level and async flag.
 */
package unnamed;

public interface ILogListener {
    void onLog(String category, int level, String message, boolean async);
}
