package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class LocaleListCompat {
    public static LocaleListCompat EMPTY;

    public LocaleListCompat() {
    }

    public LocaleListCompat(LocaleListWrapper localeListWrapper) {
    }

    public boolean isEmpty() {
        return false;
    }
}
