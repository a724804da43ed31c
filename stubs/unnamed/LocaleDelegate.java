/* Stand-in for androidx.appcompat.app.AppCompatDelegate (per-app locales). */
package unnamed;

public class LocaleDelegate {
}
