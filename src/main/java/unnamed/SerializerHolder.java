/*
 * Each call to serializer returns the same shared SerializerImpl instance, typed as a
 * ValueSerializer.
 */
package unnamed;

public final class SerializerHolder {
    public final ValueSerializer serializer() {
        return SerializerImpl.INSTANCE;
    }
}
