/* Stand-in for androidx.core.os.LocaleListPlatformWrapper. */
package unnamed;

public class PlatformLocales {
}
