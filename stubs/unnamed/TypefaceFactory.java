package unnamed;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class TypefaceFactory {
    public Typeface createFromFontInfo(Context context, FontInfo[] fontInfos, int i) {
        return null;
    }
}
