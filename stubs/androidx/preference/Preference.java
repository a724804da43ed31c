/* Stand-in for androidx.preference.Preference (SKELETON). */
package androidx.preference;

public class Preference {
}
