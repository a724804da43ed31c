/*
 * Holds every argument of a SearchScreen.show call and replays that call with whichever composer
 * is passed to apply, returning Unit. Only the changed flags are altered between calls.
 */
package unnamed;

import kotlin.Unit;

public final class ScreenContentInvoker implements BinaryFunction {

    public final String query;
    public final boolean expanded;
    public final QueryChangeListener onQueryChange;
    public final Modifier modifier;
    public final TriFunction content;
    public final DaoProvider colors;
    public final int changed;

    public ScreenContentInvoker(String query, boolean expanded, QueryChangeListener onQueryChange, Modifier modifier, TriFunction content, DaoProvider colors, int changed) {
        this.query = query;
        this.expanded = expanded;
        this.onQueryChange = onQueryChange;
        this.modifier = modifier;
        this.content = content;
        this.colors = colors;
        this.changed = changed;
    }

    @Override
    public final Object apply(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Sets the lowest bit of the stored flags before updating them, then passes the result to
        // show as its changed argument.
        int updatedChanged = TextPaintInvalidator.updateChanged(this.changed | 1);
        SearchScreen.show(this.query, this.expanded, this.onQueryChange, this.modifier, this.content, this.colors, composer, updatedChanged);
        return Unit.INSTANCE;
    }


}
