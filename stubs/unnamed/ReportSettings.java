/* Stand-in for a library internal that CrashlyticsTransportSender name; only the members they use. */
package unnamed;

public class ReportSettings {
    public double backoffBase;
    public double queueLimit;
    public long stepSeconds;
}
