package unnamed;

import android.content.Context;
import com.google.android.gms.ads.AdSize;
import com.talvelor.activites.ThemePreviewActivity;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class BannerSizes {
    public static AdSize adaptiveSize(Context context, int i) {
        return null;
    }
}
