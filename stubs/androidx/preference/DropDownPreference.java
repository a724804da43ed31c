/* Stand-in for androidx.preference.DropDownPreference: a preference picked from a list of values. */
package androidx.preference;

import android.content.Context;

public class DropDownPreference extends Preference {
    /** The values, and the one chosen. */
    public CharSequence[] g0;
    public String h0;

    public DropDownPreference(Context context) {
        super(context);
    }

    /** Keeps the value and shows it as the summary. */
    public void setValue(String value) {
        this.h0 = value;
        setSummary(value);
    }
}
