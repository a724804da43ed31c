/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

import android.os.Bundle;

public class BundleHelper {
    public BundleHelper() {
    }

    public BundleHelper(byte b) {
    }

    public Object withBundle(Bundle bundle) {
        return null;
    }
}
