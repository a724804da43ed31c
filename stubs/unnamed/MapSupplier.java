/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

import java.util.Map;

public class MapSupplier {
    public Map get() {
        return null;
    }
}
