/* Stand-in for androidx.preference.PreferenceFragmentCompat. */
package unnamed;

public class Attachable {
}
