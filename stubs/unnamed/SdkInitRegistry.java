package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class SdkInitRegistry {
    public Object initResult;
    public Object lock;
    public Object pendingCallback;

    public static SdkInitRegistry getInstance() {
        return null;
    }
}
