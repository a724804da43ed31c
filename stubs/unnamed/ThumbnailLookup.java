/* Stand-in for a library internal that TaggedWrapper name; only the members they use. */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

public interface ThumbnailLookup {
    Cursor query(Uri uri);
}
