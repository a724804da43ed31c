/* Stand-in for a library internal that DispatchRunnable name; only the members they use. */
package unnamed;

import android.graphics.Typeface;

public class EmojiMetadataRepo {
    public EmojiMetadataRepo(Typeface typeface, Object obj) {
    }
}
