package unnamed;

import android.content.Context;
import java.nio.MappedByteBuffer;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class FontFiles {
    public static MappedByteBuffer mapFile(Context context, Object obj) {
        return null;
    }
}
