/* Stand-in for a library internal that ClickHandler name; only the members they use. */
package unnamed;

import android.app.Activity;

public class f99 {
    public int K;
    public Activity o;
}
