/*
 * Serializes double[] on top of ks3, with f21.a as the element serializer of the shared INSTANCE.
 * Decoding appends values one at a time into a z11 builder. Encoding walks the array and writes
 * each element after calling encoder.g(this.b, index).
 */
package unnamed;

public final class DoubleArraySerializer extends ks3 {
    public static final DoubleArraySerializer INSTANCE = new DoubleArraySerializer(f21.a);

    @Override
    public final int h(Object obj) {
        double[] array = (double[]) obj;
        array.getClass();
        return array.length;
    }

    @Override
    public final void j(tc0 decoder, int i, Object obj) {
        z11 builder = (z11) obj;
        builder.getClass();
        // Reads the element at index i, passes the builder to is3.c, then stores the value at
        // builder.a[builder.b] and advances builder.b.
        double g = decoder.g(this.b, i);
        is3.c(builder);
        double[] buffer = builder.a;
        int position = builder.b;
        builder.b = position + 1;
        buffer[position] = g;
    }

    @Override
    public final Object k(Object obj) {
        double[] array = (double[]) obj;
        array.getClass();
        // The builder starts with the given array and its position at the array's end, so later
        // appends go after the existing elements.
        z11 builder = new z11();
        builder.a = array;
        builder.b = array.length;
        builder.b(10);
        return builder;
    }

    @Override
    public final Object n() {
        return new double[0];
    }

    @Override
    public final void o(os4 encoder, Object obj, int i) {
        double[] array = (double[]) obj;
        encoder.getClass();
        array.getClass();
        // Only the first i elements are written; i comes from the caller, not from array.length.
        for (int index = 0; index < i; index++) {
            double value = array[index];
            encoder.g(this.b, index);
            encoder.f(value);
        }
    }

    public DoubleArraySerializer(lb2 elementSerializer) {
        super(elementSerializer);
    }
}
