/*
 * Acts as a context element that is also its own key, with the kind byte choosing which key getKey
 * reports. Combining, folding, lookup and removal behave the same for both kinds. They either
 * delegate to the shared ContextOps helpers with this single element or apply the supplied
 * function.
 */
package unnamed;

public final class CoroutineContextElement implements ContextElement, ContextKey {
    /**
     * Shared key reported by kind-0 elements; INSTANCE below is kind 1, so it serves as its own
     * key.
     */
    public static final ContextKeyImpl KEY = new ContextKeyImpl((byte) 26);
    public static final CoroutineContextElement INSTANCE = new CoroutineContextElement((byte) 1);
    public final byte kind;

    public CoroutineContextElement(byte kind) {
        this.kind = kind;
    }

    @Override
    public final TaskContext plus(TaskContext pk) {
        switch(this.kind) {
            case 0: {
                return ContextOps.combine(this, pk);
            }
            default: {
                return ContextOps.combine(this, pk);
            }
        }
    }

    @Override
    public final ContextElement minusKey(ContextKey ok) {
        switch(this.kind) {
            case 0: {
                return ContextOps.findElement(this, ok);
            }
            default: {
                return ContextOps.findElement(this, ok);
            }
        }
    }

    @Override
    public final ContextKey getKey() {
        // Kind 0 reports the shared KEY, so all kind-0 instances are found under one key; any
        // other kind is keyed by the instance itself, so lookups must pass that exact object.
        switch(this.kind) {
            case 0: {
                return KEY;
            }
            default: {
                return this;
            }
        }
    }

    @Override
    public final Object fold(BinaryFunction binaryFunction, Object accumulator) {
        switch(this.kind) {
            case 0: {
                return binaryFunction.apply(accumulator, this);
            }
            default: {
                return binaryFunction.apply(accumulator, this);
            }
        }
    }

    @Override
    public final TaskContext get(ContextKey ok) {
        switch(this.kind) {
            case 0: {
                return ContextOps.removeKey(this, ok);
            }
            default: {
                return ContextOps.removeKey(this, ok);
            }
        }
    }
}
