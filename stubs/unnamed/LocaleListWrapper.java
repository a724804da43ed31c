package unnamed;

import android.os.LocaleList;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class LocaleListWrapper {
    public LocaleListWrapper() {
    }

    public LocaleListWrapper(LocaleList localeList) {
    }
}
