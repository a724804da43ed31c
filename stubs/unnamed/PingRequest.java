package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class PingRequest {
    public AttributionStore attribution;
    public AdConfig config;
    public PingContext context;
    public UrlPinger pinger;
    public PingResponse response;
}
