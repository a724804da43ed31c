/* Stand-in for a library internal that HsdpMigrationSignal, ServiceHost name; only the members they use. */
package unnamed;

public interface ValueStore {
    Object extractMessengerData(Deferred deferred);
}
