/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

import java.util.HashMap;

public class ParamsBuilder {
    public MapSupplier defaults;

    public void addDefaults(HashMap hashMap) {
    }
}
