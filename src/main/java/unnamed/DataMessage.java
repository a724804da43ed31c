/*
 * Message type holding a repeated list of DataItem entries plus a bit field, built on
 * GeneratedMessage. A single default instance is created and registered when the class loads, and
 * newBuilder creates builders from it. dynamicMethod answers the framework's method-kind requests
 * and creates the shared parser lazily.
 */
package unnamed;

public final class DataMessage extends GeneratedMessage {
    private static final DataMessage DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    private int bitField0_;
    private ProtoFieldList items_;

    public DataMessage() {
        items_ = ProtoEmptyFieldList.EMPTY;
    }

    static {
        DEFAULT_INSTANCE = new DataMessage();
        GeneratedMessage.registerDefaultInstance(DataMessage.class, DEFAULT_INSTANCE);
    }

    public static DataBuilder newBuilder() {
        return (DataBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * The list is copy-on-write. A list that is not mutable is first replaced with a copy sized
     * for twice its length, so the add goes into that fresh copy instead of the shared one.
     */
    public final void addItem(DataItem items_value) {
        ProtoFieldList items_mutable_copy = items_;
        if (!((MutableProtoList) items_mutable_copy).mutable) {
            int size = items_mutable_copy.size();
            items_mutable_copy = items_mutable_copy.copyWithCapacity(size + size);
            items_ = items_mutable_copy;
        }

        items_mutable_copy.add(items_value);
    }

    /**
     * Kinds 0, 2, 3, 4 and 5 return immediately, and kind 6 falls through to the parser. Any other
     * kind reaches throw null, which raises NullPointerException.
     */
    public final Object dynamicMethod(int i, GeneratedMessage obj) {
        int j = MathUtil.methodKindOf(i);
        switch (j) {
            default:
                throw null;
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", DataItem.class});
            case 3:
                return new DataMessage();
            case 4:
                return new DataBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                break;
        }
        // Double-checked locking on the volatile PARSER keeps concurrent first callers from each
        // installing their own ParserWrapper.
        ProtoParser parser = PARSER;
        if (parser == null) {
            synchronized (DataMessage.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new ParserWrapper(DEFAULT_INSTANCE);
                    PARSER = parser;
                }
            }
        }

        return parser;
    }

    public final void setBitField0(int i) {
        bitField0_ = i;
    }

}
