/*
 * Generated message class following the protocol buffer lite pattern. dynamicMethod turns its
 * integer argument into an index through LayoutMath.toIndex. It returns a different object for
 * each index: a marker byte, the message info, a new instance, a builder, the shared default
 * instance, or the parser. The static block creates the default instance and registers it with
 * GeneratedMessage. The parser is built lazily and shared by all threads.
 */
package unnamed;

public final class WeatherProto extends GeneratedMessage {
    private int bits;
    private String label = "";
    private int kind;
    private SubMessage subMessage;
    private ProtoList entries = ProtoLists.EMPTY_LIST;

    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;
    public static final int KIND_THREE = 3;
    public static final int KIND_FOUR = 4;

    private static final WeatherProto DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage generatedMessage) {
        int index = LayoutMath.toIndex(i);

        if (index == 0) {
            // Index 0 returns the byte 1.
            return (byte) 1;
        }

        if (index != 2) {
            if (index == 3) {
                return new WeatherProto();
            }
            if (index == 4) {
                return new ConfigBuilder(DEFAULT_INSTANCE);
            }
            if (index == 5) {
                return DEFAULT_INSTANCE;
            }

            if (index != 6) {
                // Any index outside 0 and 2 through 6, including 1, ends in a NullPointerException
                // from throw null.
                throw null;
            }

            // Double-checked locking on the class. PARSER is volatile, so at most one
            // ParserWrapper is built, and other threads see it fully constructed.
            ProtoParser parser = PARSER;

            if (parser == null) {
                synchronized (WeatherProto.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new ParserWrapper(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
            }
            return parser;
        }

        // Index 2 returns a RawMessageInfo describing the message against the default instance.
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[] { "", "", "", ProtoConstants.DEFAULT_VALUE, "", "" });
    }

    static {
        // The default instance exists before any call to dynamicMethod, which hands it to the
        // builder, the parser and index 5.
        WeatherProto message = new WeatherProto();
        DEFAULT_INSTANCE = message;

        GeneratedMessage.registerDefaultInstance(WeatherProto.class, message);
    }
}
