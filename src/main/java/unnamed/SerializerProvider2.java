/*
 * Gives the PayloadSerializer singleton as this type's serializer.
 */
package unnamed;

public final class SerializerProvider2 {
    public final Serializer serializer() {
        return PayloadSerializer.INSTANCE;
    }
}
