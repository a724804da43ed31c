package unnamed;

/** Kind 3: makes the JSON format the weather snapshot is stored in. */
public final class JsonProvider implements LazyFactory.ValueFactory {
    public final byte kind;

    public JsonProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object create() {
        return new Json(new SerializersModule());
    }
}
