/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

import android.graphics.Paint;

public class FadingIndicator {
    public Object fadeFraction;
    public Paint paint;
}
