package unnamed;

import android.view.ContextThemeWrapper;
import android.widget.ListAdapter;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class MultiChoiceAdapter implements ListAdapter {
    public MultiChoiceAdapter() {
    }

    public MultiChoiceAdapter(DialogParams dialogParams, ContextThemeWrapper contextThemeWrapper, int i, CharSequence[] charSequences, Object obj) {
    }
}
