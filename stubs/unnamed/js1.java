package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class js1 {
    public static SharedPreferences k(Context context) {
        return null;
    }
}
