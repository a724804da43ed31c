/*
 * View selection type whose selection is always an empty set, whatever set is passed in;
 * construction forwards all four arguments to the base class.
 */
package unnamed;

import android.view.View;

import java.util.Collections;
import java.util.Set;

public final class EmptySelectionHolder extends ViewSelectionBase {

    @Override
    public SelectionResult createSelection(Set set) {
        return new SelectionResult(Collections.EMPTY_SET);
    }

    public EmptySelectionHolder(View view, ViewContext context, ViewOptions options, ViewTracker tracker) {
        super(view, context, options, tracker);
    }
}
