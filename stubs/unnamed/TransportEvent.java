/* Stand-in for a library internal that CrashlyticsTransportSender name; only the members they use. */
package unnamed;

public class TransportEvent {
    public TransportEvent(Object obj, Object obj2, Object obj3) {
    }
}
