/* Stand-in for androidx.appcompat.widget.SearchView: a search field; it keeps no suggestions list. */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SearchView extends LinearLayoutCompat {
    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** onSuggestionsClick: there are no suggestions to launch, so the click is not handled. */
    public boolean o(int position) {
        return false;
    }
}
