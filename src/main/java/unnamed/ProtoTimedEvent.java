/*
 * A generated protobuf-lite message with four fields: an int identifier, a bytes payload, an int
 * step and a long timestamp. dynamicMethod answers the runtime's requests by normalized operation
 * number and returns the schema, a new instance, a builder, the default instance or a parser
 * created once. The default instance is built and registered when the class loads.
 */
package unnamed;

public final class ProtoTimedEvent extends GeneratedMessage {
    private static final ProtoTimedEvent DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    private int identifier_;
    /**
     * Starts as ByteString.EMPTY, so an unset payload reads as empty bytes instead of null.
     */
    private ByteString payload = ByteString.EMPTY;
    private int step_;
    private long timestamp_;

    static {
        ProtoTimedEvent defaultInstance = new ProtoTimedEvent();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(ProtoTimedEvent.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage arg) {
        int normalized = MathUtil.normalizeMethod(methodToInvoke);
        switch (normalized) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                // Operation 1 and any unrecognized number throw a NullPointerException.
                throw null;
            case 2:
                Object[] info = {"", "", ProtoConstants.FIELD_TYPE, "", ""};
                ProtoTimedEvent defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(
                        defaultInstance,
                        "",
                        info);
            case 3:
                return new ProtoTimedEvent();
            case 4:
                return new ProtoBuilderFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER: the read inside the class lock
                // makes sure only one ParserWrapper is ever published.
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoTimedEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserWrapper(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }
}
