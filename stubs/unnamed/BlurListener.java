/* Stand-in for a library internal that CommonUtils name; only the members they use. */
package unnamed;

import android.content.Context;

public class BlurListener {
    public BlurListener(Context context) {
    }
}
