/* Stand-in for a library internal that DispatchRunnable name; only the members they use. */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

public class TypefaceFactory {
    public Typeface createFromFontInfo(Context context, FontInfo[] fontInfos, int i) {
        return null;
    }
}
