package unnamed;

import android.view.ContextThemeWrapper;
import android.widget.ListAdapter;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class TextItemAdapter implements ListAdapter {
    public TextItemAdapter() {
    }

    public TextItemAdapter(ContextThemeWrapper contextThemeWrapper, int i, int i2, CharSequence[] charSequences) {
    }
}
