/* Stand-in for a library internal that AppOpenLoader name; only the members they use. */
package unnamed;

public class AdLoadConfig {
    public FetchedConfig config;

    public FetchedConfig getConfig() {
        return this.config;
    }
}
