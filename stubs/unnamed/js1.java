/* The app's own preferences accessor (obfuscated js1) that CommonUtils2.addWaterCount (the water
 * counter) reads and writes. Nothing in the build calls addWaterCount, so nothing reaches it. */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class js1 {
    public static SharedPreferences k(Context context) {
        return null;
    }
}
