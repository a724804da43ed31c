/* Stand-in for androidx.core.os.LocaleListCompat. */
package unnamed;

public class AppLocales {
}
