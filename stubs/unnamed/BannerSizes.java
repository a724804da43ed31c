package unnamed;

import com.talvelor.activites.ThemePreviewActivity;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class BannerSizes {
    public static Object adaptiveSize(ThemePreviewActivity themePreviewActivity, int i) {
        return null;
    }
}
