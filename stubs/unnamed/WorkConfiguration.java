/* Stand-in for a library internal that StartupTask name; only the members they use. */
package unnamed;

public class WorkConfiguration {
    public WorkConfiguration(byte b) {
    }
}
