package unnamed;

import android.view.ContextThemeWrapper;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class TextItemAdapter {
    public TextItemAdapter() {
    }

    public TextItemAdapter(ContextThemeWrapper contextThemeWrapper, int i, int i2, CharSequence[] charSequences) {
    }
}
