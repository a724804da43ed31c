/* Stand-in for a library internal that TaskRunnable name; only the members they use. */
package unnamed;

public class ClearcutLoggerHolder {
    public boolean connected;
    public Object service;
}
