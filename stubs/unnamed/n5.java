/* Stand-in for the Mobile Ads SDK's AdSize (obfuscated name n5): a banner's width and height in dp. */
package unnamed;

import android.content.Context;

public class n5 {
    /** Width in dp. */
    public final int a;
    /** Height in dp; 0 or less when the size is not known. */
    public final int b;

    public n5(int widthDp, int heightDp) {
        this.a = widthDp;
        this.b = heightDp;
    }

    /** The height in pixels for the context's density. */
    public int b(Context context) {
        return Math.round(this.b * context.getResources().getDisplayMetrics().density);
    }
}
