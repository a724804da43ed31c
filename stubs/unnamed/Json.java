/* Stand-in for kotlinx.serialization.json.Json: encodes and decodes through the model's own serializer. */
package unnamed;

public final class Json {
    public final SerializersModule serializersModule;

    public Json(SerializersModule serializersModule) {
        this.serializersModule = serializersModule;
    }

    public Object decodeFromString(Serializer serializer, String text) {
        return serializer.deserialize(text);
    }

    public String encodeToString(Serializer serializer, Object value) {
        return serializer.serialize(value);
    }
}
