/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

import android.os.IBinder;

public class OverlayLayoutParams {
    public String adField;
    public String appId;
    public int layoutGravity;
    public float verticalMargin;
    public IBinder windowToken;
    public int windowWidthPx;
}
