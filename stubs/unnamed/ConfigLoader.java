/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

import android.content.Context;

public class ConfigLoader {
    public static void load(Context context, ConfigHolder configHolder, LoadCallback loadCallback) {
    }
}
