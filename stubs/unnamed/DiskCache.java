/* Stand-in for Volley's DiskBasedCache: entries by key in memory, under the root the supplier
 * names. */
package unnamed;

import java.util.LinkedHashMap;

public class DiskCache {
    public LinkedHashMap<String, Object> entries = new LinkedHashMap<>();
    public long totalSize;
    public Object rootSupplier;
}
