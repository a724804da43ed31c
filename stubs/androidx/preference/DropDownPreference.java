/* Stand-in for androidx.preference.DropDownPreference (SKELETON). */
package androidx.preference;

public class DropDownPreference extends androidx.preference.Preference {
}
