/*
 * Iterates value according to kind: kind 0 casts it to tb and walks its o array through kx3.j and
 * v51, and any other kind casts it to hw0 and wraps it in gw0.
 */
package unnamed;

import java.util.Iterator;

public final class IterableHolder implements Iterable, fb2 {
    public final byte kind;
    public final Object value;

    public IterableHolder(Object value, byte kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                return new v51(kx3.j((Object[]) ((tb) value).o));
            default: {
                hw0 holder = (hw0) value;
                return new gw0(holder);
            }
        }
    }
}
