/* Stand-in for a library internal that AppOpenLoader name; only the members they use. */
package unnamed;

public class AdLoadConfig {
    public AdConfig getConfig() {
        return null;
    }
}
