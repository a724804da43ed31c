package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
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
