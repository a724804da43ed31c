package unnamed;

/** Kind 1: makes the JSON codec the customization store reads with. */
public final class PrefsInitializer implements LazyFactory.ValueFactory {
    public final byte kind;

    public PrefsInitializer(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object create() {
        return new JsonCodec((byte) 3);
    }
}
