package unnamed;

import android.view.ContextThemeWrapper;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class MultiChoiceAdapter {
    public MultiChoiceAdapter() {
    }

    public MultiChoiceAdapter(DialogParams dialogParams, ContextThemeWrapper contextThemeWrapper, int i, CharSequence[] charSequences, Object obj) {
    }
}
