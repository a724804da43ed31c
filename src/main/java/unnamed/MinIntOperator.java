/*
 * Shared binary function object that returns the smaller int of two arguments.
 */
package unnamed;

public final class MinIntOperator extends PrimitiveFunctionBase implements BinaryFunction {
    public static final MinIntOperator INSTANCE = new MinIntOperator(2, CollectionArrays.class, "min", "min(II)I", 1);

    @Override
    public final Object invoke(Object first, Object second) {
        // Both arguments must be Numbers, and intValue narrows them first, so a long outside int
        // range is truncated before the comparison.
        return Math.min(((Number) first).intValue(), ((Number) second).intValue());
    }

    public MinIntOperator(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
