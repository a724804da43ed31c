/*
 * Two-argument callback that draws content for a stored modifier, DAO provider and enabled flag
 * into the DrawScope given as its first argument; the second argument is ignored.
 */
package unnamed;

import kotlin.Unit;

public final class CollectorFunction implements BinaryFunction {
    public final Modifier modifier;
    public final DaoProvider daoProvider;
    public final boolean enabled;
    public final byte changedFlags;

    public CollectorFunction(Modifier modifier, DaoProvider daoProvider, boolean z, int i) {
        this.changedFlags = (byte) i;
        this.modifier = modifier;
        this.daoProvider = daoProvider;
        this.enabled = z;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // ORing with 1 means the value passed to updateChangedFlags always has bit 0 set, whatever
        // was stored.
        int flags = TextPaintInvalidator.updateChangedFlags(this.changedFlags | 1);
        RangeUtils.drawContent(this.modifier, this.daoProvider, this.enabled, (DrawScope) obj, flags);
        return Unit.INSTANCE;
    }
}
