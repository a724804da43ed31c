/* Stand-in for a library internal that ActionRunnable, CrashlyticsTransportSender name; only the members they use. */
package unnamed;

public class SendPriority {
    public static Object HIGHEST;
}
