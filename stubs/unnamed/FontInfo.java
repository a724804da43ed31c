/* Stand-in for a library internal that DispatchRunnable name; only the members they use. */
package unnamed;

import android.net.Uri;

public class FontInfo {
    public int resultCode;
    public Uri uri;
}
