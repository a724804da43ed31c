/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

import android.content.Context;

public class ShieldConfig {
    public Context context;
}
