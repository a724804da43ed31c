/* Stand-in for a library internal that RatingHolder name; only the members they use. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class UrlPinger {
    /** URLs handed over for pinging; the stand-in sends nothing over the network. */
    public final List<String> pinged = new ArrayList<>();

    public void ping(String url, List<String> extraUrls, PingContext context, Object callback) {
        this.pinged.add(url);
    }
}
