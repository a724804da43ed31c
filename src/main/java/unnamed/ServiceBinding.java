package unnamed;

/** The app's service registry as the launcher widgets' bindings reach it, set by AppBootstrap. */
public final class ServiceBinding {
    public static AppServices services;

    private ServiceBinding() {
    }
}
