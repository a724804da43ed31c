/*
 * Lite message with two boolean fields whose shared behaviour is reached through dynamicMethod.
 * The runtime passes an operation code and gets back schema info, a new instance, a builder, the
 * default instance or the parser. A static block registers the default instance with the base
 * class when the class loads.
 */
package unnamed;

public final class FlagsMessage extends GeneratedMessage {
    private static volatile ProtoParser PARSER;
    private static final FlagsMessage DEFAULT_INSTANCE;
    private boolean enabled_;
    private boolean visible_;

    static {
        FlagsMessage defaultInstance = new FlagsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefault(FlagsMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage generatedMessage) {
        ProtoParser protoParser;
        // Index 0 returns byte 1, 2 returns the schema, 3 a new message, 4 a builder, 5 the
        // default instance and 6 the parser; any other index throws a NullPointerException through
        // throw null.
        int index = MathUtil.methodIndex(i);
        if (index != 0) {
            if (index == 2) {
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            }
            if (index == 3) {
                return new FlagsMessage();
            }
            if (index == 4) {
                return new FlagsMessageBuilder(DEFAULT_INSTANCE);
            }
            if (index == 5) {
                return DEFAULT_INSTANCE;
            }
            if (index != 6) {
                throw null;
            }
            // The parser is created lazily with double-checked locking on the class, and the
            // volatile field lets the unlocked read see a fully built parser.
            ProtoParser protoParser2 = PARSER;
            if (protoParser2 == null) {
                synchronized (FlagsMessage.class) {
                    protoParser = PARSER;
                    if (protoParser == null) {
                        protoParser = new ParserWrapper(DEFAULT_INSTANCE);
                        PARSER = protoParser;
                    }
                }
                protoParser2 = protoParser;
            }
            return protoParser2;
        }
        return (byte) 1;
    }
}
