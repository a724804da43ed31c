/* Stand-in for a library internal that CrashlyticsTransportSender name; only the members they use. */
package unnamed;

public class DataCollectionGate {
    public Object queueCounter;
}
