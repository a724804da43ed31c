/* Stand-in for the ads SDK's diagnostic ping (key/value pairs sent with report()); TaskRunnable2
 * kind 15 fills one when its startup-logging flag is on. Nothing is sent: the values are kept. */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class PingReport {
    public final Map<String, String> values = new LinkedHashMap<>();
    public boolean reported;

    public void put(String key, String value) {
        this.values.put(key, value);
    }

    public void report() {
        this.reported = true;
    }
}
