package unnamed;

import android.database.Cursor;
import android.net.Uri;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public interface ThumbnailLookup {
    Cursor query(Uri uri);
}
