package unnamed;

/** A serializer the weather code hands to the JSON codec (the same contract as Serializer). */
public interface ValueSerializer extends Serializer {
}
