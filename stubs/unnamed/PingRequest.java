/* Stand-in for a library internal that RatingHolder name; only the members they use. */
package unnamed;

public class PingRequest {
    public AttributionStore attribution;
    public PingConfig config;
    public PingContext context;
    public UrlPinger pinger;
    public PingResponse response;
}
