package unnamed;

/** Turns a stored JSON text into its model and back. */
public interface Serializer {
    Object deserialize(String text);

    String serialize(Object value);
}
