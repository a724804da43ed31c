/* Stand-in for androidx.core.os.LocaleListPlatformWrapper: a platform LocaleList. */
package unnamed;

import android.os.LocaleList;

public class PlatformLocales {
    public final LocaleList locales;

    public PlatformLocales(LocaleList locales) {
        this.locales = locales;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PlatformLocales && this.locales.equals(((PlatformLocales) other).locales);
    }

    @Override
    public int hashCode() {
        return this.locales.hashCode();
    }
}
