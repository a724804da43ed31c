/* Stand-in for the work scheduler's configuration, which StartupTask (kind 10) names as JsonCodec; that
 * name is taken by another role here. Built from its provider. */
package unnamed;

public class WorkSettings {
    public final WorkConfiguration provider;

    public WorkSettings(WorkConfiguration provider) {
        this.provider = provider;
    }
}
