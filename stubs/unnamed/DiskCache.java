/* Stand-in for com.android.volley.toolbox.DiskBasedCache. */
package unnamed;

public class DiskCache {
}
