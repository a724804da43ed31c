/* Stand-in for a library internal that AdSignalListener, ExecutorLauncher, RemoteAdsService name; only the members they use. */
package unnamed;

public class ServiceConfig {
    public PingReport create() {
        return null;
    }
}
