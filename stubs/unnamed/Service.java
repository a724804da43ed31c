/* Stand-in for a library internal that DispatchTask, FirebaseMessagingService, SettingsFragment name; only the members they use. */
package unnamed;

public class Service {
    public ServiceRegistry registry;
}
