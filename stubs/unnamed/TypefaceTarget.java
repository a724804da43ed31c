/* Stand-in for a library internal that ActionRunnable name; only the members they use. */
package unnamed;

import android.graphics.Typeface;

public class TypefaceTarget {
    public void setTypeface(Typeface typeface) {
    }
}
