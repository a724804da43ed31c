/* Stand-in for a library internal that ConnectionInfo2, DispatchTask2, RemoteAdsService, ServiceHost name; only the members they use. */
package unnamed;

public class IndicatorHolder {
    public long[] ends;
    public long[] starts;
    public long[] steps;

    public Object getIndicator() {
        return null;
    }
}
