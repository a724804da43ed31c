/* Stand-in for a library internal that AppBootstrap, CallbackTask, HpoaListenerStub, TaskRunnable2 name; only the members they use. */
package unnamed;

public class ServiceHolder {
    public Object binder;
    /** The app's services, set once at start by AppBootstrap. */
    public static AppServices services;
}
