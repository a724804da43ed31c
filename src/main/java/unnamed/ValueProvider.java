/*
 * Produces a result from the wrapped ValueHolder whose form depends on the kind byte fixed at
 * construction.
 */
package unnamed;

public final class ValueProvider implements DaoProvider {
    public final byte kind;
    public final ValueHolder provider;

    public ValueProvider(ValueHolder provider, byte kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 return the held value cast to PackedValue; every other kind returns
        // whether its numeric value exceeds 0.0F, so zero and negatives give false.
        switch (kind) {
            case 0: {
                PackedValue value = (PackedValue) provider.getValue();
                long packed = value.packed;
                return value;
            }
            case 1: {
                DefaultValue defaultValue = ValueDefaults.DEFAULT;
                PackedValue value = (PackedValue) provider.getValue();
                long packed = value.packed;
                return value;
            }
            case 2:
                return ((Number) provider.getValue()).floatValue() > 0.0F;
            default:
                return ((Number) provider.getValue()).floatValue() > 0.0F;
        }
    }
}
