/* Stand-in for a library internal that DispatchRunnable name; only the members they use. */
package unnamed;

public class SdkInitRegistry {
    public Object initResult;
    public Object lock;
    public Object pendingCallback;

    public static SdkInitRegistry getInstance() {
        return null;
    }
}
