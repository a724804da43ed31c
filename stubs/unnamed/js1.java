/* Stand-in for a library internal that CommonUtils2 name; only the members they use. */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class js1 {
    public static SharedPreferences k(Context context) {
        return null;
    }
}
