/* Stand-in for a library internal named in unnamed code; only the members its callers use.
 * The data transport for crash reports: nothing is uploaded; schedule tells the callback that the
 * event was not sent. */
package unnamed;

public class ReportTransport {
    public Object context;

    public void schedule(TransportEvent event, n85 callback) {
        callback.a(new IllegalStateException("No data transport in this build"));
    }
}
