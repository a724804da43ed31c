/*
 * Function that passes one argument to two np1 functions in order, first and then second, discards
 * both results and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class DualFunction implements np1 {
    public final byte kind;
    public final np1 first;
    public final np1 second;

    public DualFunction(np1 first, np1 second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object f(Object obj) {
        // Both branches run the same calls, so the result does not depend on kind.
        switch (this.kind) {
            case 0:
                this.first.f(obj);
                this.second.f(obj);
                return Unit.INSTANCE;
            default:
                this.first.f(obj);
                this.second.f(obj);
                return Unit.INSTANCE;
        }
    }
}
