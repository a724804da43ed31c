/*
 * Holds a flag target and a kind byte. run clears the target's flag and returns Unit. Both
 * branches do the same, so the kind has no effect on the outcome.
 */
package unnamed;

import kotlin.Unit;

public final class FlagResetter implements DaoProvider {
    public final byte kind;
    public final FlagTarget sink;

    public /* synthetic */ FlagResetter(FlagTarget flagTarget, byte b) {
        this.kind = b;
        this.sink = flagTarget;
    }

    @Override
    public final Object run() {
        switch (this.kind) {
            case 0:
                FlagTarget flagTarget = this.sink;
                flagTarget.flag = false;
                return Unit.INSTANCE;
            default:
                FlagTarget flagTarget2 = this.sink;
                flagTarget2.flag = false;
                return Unit.INSTANCE;
        }
    }
}
