/* Stand-in for androidx.core.os.LocaleListCompat. */
package unnamed;

import android.os.LocaleList;

public class AppLocales {
    public static final AppLocales EMPTY = new AppLocales(new PlatformLocales(LocaleList.getEmptyLocaleList()));

    public final PlatformLocales impl;

    public AppLocales(PlatformLocales impl) {
        this.impl = impl;
    }

    public static AppLocales forLanguageTags(String tags) {
        if (tags == null || tags.isEmpty()) {
            return EMPTY;
        }
        return new AppLocales(new PlatformLocales(LocaleList.forLanguageTags(tags)));
    }

    public boolean isEmpty() {
        return this.impl.locales.isEmpty();
    }

    public String toLanguageTags() {
        return this.impl.locales.toLanguageTags();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AppLocales && this.impl.equals(((AppLocales) other).impl);
    }

    @Override
    public int hashCode() {
        return this.impl.hashCode();
    }
}
