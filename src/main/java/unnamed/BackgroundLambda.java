package unnamed;

import kotlin.Unit;

/** The editor scaffold's top bar block (title; back and reset actions); the plain-view editor draws its own. */
public final class BackgroundLambda implements BinaryFunction {
    public final boolean editTextOnly;
    public final WidgetLayout layout;
    public final DaoProvider onBack;
    public final DaoProvider onReset;

    public BackgroundLambda(boolean editTextOnly, WidgetLayout layout, DaoProvider onBack, DaoProvider onReset) {
        this.editTextOnly = editTextOnly;
        this.layout = layout;
        this.onBack = onBack;
        this.onReset = onReset;
    }

    @Override
    public Object apply(Object composer, Object flags) {
        return Unit.INSTANCE;
    }
}
