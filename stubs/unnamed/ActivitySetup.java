/* Stand-in for androidx.appcompat.app.AppCompatDelegate. */
package unnamed;

public class ActivitySetup {
}
