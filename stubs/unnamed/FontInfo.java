package unnamed;

import android.net.Uri;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class FontInfo {
    public int resultCode;
    public Uri uri;
}
