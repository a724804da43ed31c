/*
 * Encoder that accepts nothing: every encode call throws the error built for the first argument.
 */
package unnamed;

public final class ThrowingBiConsumer implements ValueEncoder {
    public static final ThrowingBiConsumer INSTANCE = new ThrowingBiConsumer();

    static {
        // Builds a field key at class load and discards it.
        FieldKey.of("clientMetrics");
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw EncodingErrors.unsupported(obj);
    }
}
