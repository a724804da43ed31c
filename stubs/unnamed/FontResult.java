/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

import android.content.Context;
import com.talvelor.entity.FontItem;

public class FontResult implements Runnable {
    public FontResult() {
    }

    public FontResult(byte b, FontStoreFragment fontStoreFragment, Context context, FontItem fontItem, boolean z) {
    }

    public void run() {
    }
}
