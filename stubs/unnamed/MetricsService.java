/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

import android.content.Context;

public class MetricsService {
    public Object getSessionId() {
        return null;
    }

    public static MetricsService obtain(Context context) {
        return null;
    }
}
