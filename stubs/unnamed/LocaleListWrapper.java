/* Stand-in for a library internal that StartupTask name; only the members they use. */
package unnamed;

import android.os.LocaleList;

public class LocaleListWrapper {
    public LocaleListWrapper(LocaleList localeList) {
    }
}
