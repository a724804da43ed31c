/*
 * Protobuf-lite style message with no declared fields and a single default instance, registered
 * with ProtoMessage when the class loads. invokeMethod returns a different object depending on the
 * converted index: 0 gives the byte 1, 2 a MessageLayout, 3 a new instance, 4 a builder factory, 5
 * the default instance and 6 the shared parser. Any other index, including 1, throws a
 * NullPointerException through throw null.
 */
package unnamed;

public final class ProtoSettings2 extends ProtoMessage {
    private static final ProtoSettings2 DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    private int bitField0_;
    private ByteSequence unknownFields = ByteSequence.EMPTY;

    static {
        ProtoSettings2 defaultInstance = new ProtoSettings2();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefault(ProtoSettings2.class, defaultInstance);
    }

    @Override
    public final Object invokeMethod(int i, ProtoMessage message) {
        int index = MathUtil.toIndex(i);
        if (index == 0) {
            return (byte) 1;
        }
        if (index == 2) {
            return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", ""});
        }
        if (index == 3) {
            return new ProtoSettings2();
        }
        if (index != 4) {
            if (index == 5) {
                return DEFAULT_INSTANCE;
            }
            if (index != 6) {
                throw null;
            }
            // The first read of the volatile field skips the lock once the parser exists; the
            // second read inside the lock stops two racing threads from each creating a parser.
            ProtoParser protoParser = PARSER;
            if (protoParser != null) {
                return protoParser;
            }
            // Lazily create the shared parser once.
            synchronized (ProtoSettings2.class) {
                ProtoParser protoParser2 = PARSER;
                protoParser = protoParser2;
                if (protoParser2 == null) {
                    ProtoParser protoParser3 = new ParserWrapper(DEFAULT_INSTANCE);
                    PARSER = protoParser3;
                    protoParser = protoParser3;
                }
            }
            return protoParser;
        }
        return new ProtoBuilderFactory(DEFAULT_INSTANCE);
    }
}
