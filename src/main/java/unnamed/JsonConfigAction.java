package unnamed;

/** Kind 22: makes the JSON codec the catalogue store reads with. */
public final class JsonConfigAction implements LazyFactory.ValueFactory {
    public final byte kind;

    public JsonConfigAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object create() {
        return new JsonCodec((byte) 3);
    }
}
