/* Stand-in for androidx.preference.Preference: a setting with a summary, clicked from its row. */
package androidx.preference;

import android.content.Context;
import android.view.View;

public class Preference {
    /** The context it was made in. */
    public final Context n;
    /** Whether a long press may copy the summary. */
    public boolean O;
    private CharSequence summary;

    public Preference(Context context) {
        this.n = context;
    }

    public CharSequence getSummary() {
        return this.summary;
    }

    public void setSummary(CharSequence summary) {
        this.summary = summary;
    }

    /** From the preference's row view: a plain preference has no action of its own. */
    public void performClick(View view) {
    }
}
