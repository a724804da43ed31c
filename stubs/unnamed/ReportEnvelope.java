/* Stand-in for a library internal that CrashlyticsTransportSender name; only the members they use. */
package unnamed;

public class ReportEnvelope extends vn {
    public Object payload;
    public Object sessionId;
}
