/* Stand-in for a library internal that AppLocales, StartupTask name; only the members they use. */
package unnamed;

public class LocaleListCompat {
    public static final LocaleListCompat EMPTY = new LocaleListCompat();

    public LocaleListCompat() {
    }

    public LocaleListCompat(LocaleListWrapper localeListWrapper) {
    }

    public boolean isEmpty() {
        return false;
    }
}
