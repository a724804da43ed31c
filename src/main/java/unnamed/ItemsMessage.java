/*
 * Lite message holding a presence bit field, a text string and a repeated list, which default to
 * an empty string and the shared empty list. Its behaviour is dispatched by dynamicMethod on an
 * operation index. A static block registers the default instance at class load.
 */
package unnamed;

public final class ItemsMessage extends GeneratedMessage {
    private static volatile ProtoParser PARSER;
    private static final ItemsMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private String text_ = "";
    private MessageList items_ = MessageLists.EMPTY;

    static {
        ItemsMessage defaultInstance = new ItemsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefault(ItemsMessage.class, DEFAULT_INSTANCE);
    }

    public ItemsMessage() {
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage p0) {
        // Case order does not matter in a switch: 0 returns byte 1, 2 the schema, 3 a new message,
        // 4 a builder, 5 the default instance and 6 the parser. Any other index, such as 1, throws
        // a NullPointerException.
        switch(MathUtil.methodIndex(i)) {
            case 0: {
                return (byte)1;
            }
            case 3: {
                return new ItemsMessage();
            }
            case 5: {
                return ItemsMessage.DEFAULT_INSTANCE;
            }
            case 4: {
                return new ItemsMessageBuilder(ItemsMessage.DEFAULT_INSTANCE);
            }
            case 6: {
                ProtoParser parser = ItemsMessage.PARSER;
                if(parser == null) {
                    // The parser is created once under the class lock and returned from inside the
                    // block, so racing threads share the same instance; later calls take the
                    // unlocked fast path.
                    synchronized(ItemsMessage.class) {
                        ProtoParser lockedParser = ItemsMessage.PARSER;
                        if(lockedParser == null) {
                            lockedParser = new ParserWrapper(ItemsMessage.DEFAULT_INSTANCE);
                            ItemsMessage.PARSER = lockedParser;
                        }
                        return lockedParser;
                    }
                }

                return parser;
            }
            default: {
                throw null;
            }
            case 2: {
                return new MessageSchemaInfo(ItemsMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            }
        }
    }
}
