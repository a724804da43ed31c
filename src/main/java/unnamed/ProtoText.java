/*
 * A generated protobuf-lite message with one string field. Its dynamicMethod answers the runtime's
 * requests by normalized operation number: the initialized check, the message schema, a new
 * instance, a builder, the default instance and a shared parser. The default instance is built and
 * registered with GeneratedMessage when the class loads.
 */
package unnamed;

public final class ProtoText extends GeneratedMessage {
    private static final ProtoText DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    private String firstMessage_ = "";

    static {
        ProtoText defaultInstance = new ProtoText();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(ProtoText.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage arg) {
        int normalized = MathUtil.normalizeMethod(methodToInvoke);
        switch (normalized) {
            case 0:
                // Reports the message as always initialized, since it has no required fields to
                // check.
                return (byte) 1;
            case 1:
            default:
                // Operation 1 and any unknown operation throw a NullPointerException.
                throw null;
            case 2:
                Object[] info = {""};
                ProtoText defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", info);
            case 3:
                return new ProtoText();
            case 4:
                return new ConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER builds the parser only once; the
                // second read inside the lock stops two threads from each installing their own.
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoText.class) {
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
