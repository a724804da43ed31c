/*
 * Message type with a nested settings message, three strings and three repeated lists of entry
 * messages; its default instance is built and registered when the class loads. dynamicMethod is
 * the single entry point through which the LiteMessage runtime asks for schema info, a new
 * instance, a builder, the default instance or the parser, chosen by an index derived from the
 * request code.
 */
package unnamed;

public final class LockConfigMessage extends LiteMessage {

    private static final LockConfigMessage DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    private int bitField0_;
    private SettingsProto nested;
    private String title = "";
    private String subtitle = "";
    /**
     * pages, items and tags all start out as the same shared empty list.
     */
    private ProtoFieldList pages = ProtoEmptyFieldList.EMPTY;
    private ProtoFieldList items = pages;
    private ProtoFieldList tags = items;
    private String description = "";
    private int memoizedSize = -1;

    static {
        LockConfigMessage defaultInstance = new LockConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefault(LockConfigMessage.class, defaultInstance);
    }

    @Override // LiteMessage
    public final Object dynamicMethod(int methodToInvoke, LiteMessage arg1) {
        int index = MathUtil.toIndex(methodToInvoke);
        if (index != 0) {
            if (index == 2) {
                Object[] array = {"", "", "", PageEntry.class, "", ItemEntry.class, "", "", "", TagEntry.class, "", ""};
                LockConfigMessage defaultInstance2 = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(defaultInstance2, "", array);
            }
            if (index == 3) {
                return new LockConfigMessage();
            }
            if (index == 4) {
                return new LockConfigBuilder(DEFAULT_INSTANCE);
            }
            if (index == 5) {
                return DEFAULT_INSTANCE;
            }
            // Index 1 and any index above 6 throw instead of returning.
            if (index != 6) {
                throw null;
            }
            // Double-checked locking: PARSER is volatile, so a parser built once under the class
            // lock is visible to every thread. The second read inside the lock stops two threads
            // from each creating one.
            ProtoParser protoParser = PARSER;
            if (protoParser == null) {
                synchronized (LockConfigMessage.class) {
                    protoParser = PARSER;
                    if (protoParser == null) {
                        protoParser = new ParserWrapper(DEFAULT_INSTANCE);
                        PARSER = protoParser;
                    }
                }
            }
            return protoParser;
        }
        return (byte) 1;
    }
}
