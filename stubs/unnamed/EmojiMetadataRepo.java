package unnamed;

import android.graphics.Typeface;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class EmojiMetadataRepo {
    public EmojiMetadataRepo() {
    }

    public EmojiMetadataRepo(Typeface typeface, Object obj) {
    }
}
