/*
 * Protobuf-style generated message with one string field. The static initializer creates and
 * registers the default instance, which newBuilder and dynamicMethod reuse. dynamicMethod maps the
 * ordinal of its request code to the default instance, a new message, a builder, raw schema info
 * or a lazily created shared parser.
 */
package unnamed;

public final class ProtoStringMessage extends GeneratedMessage {

    private static final ProtoStringMessage defaultInstance;
    private static volatile ProtoParser defaultParser;
    /**
     * Presence bits; setName sets bit 0.
     */
    private int bitField;
    private String name = "";

    public static ProtoStringMessageBuilder newBuilder() {
        return (ProtoStringMessageBuilder) defaultInstance.createBuilder();
    }

    static {
        ProtoStringMessage instance = new ProtoStringMessage();
        defaultInstance = instance;
        GeneratedMessage.registerDefaultInstance(ProtoStringMessage.class, instance);
    }

    @Override public final Object dynamicMethod(int what, GeneratedMessage other) {
        int method = MathUtil.ordinalOf(what);
        switch (method) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objects = new Object[]{"", ""};
                ProtoStringMessage instance = defaultInstance;
                return new RawMessageInfo(instance, "", objects);
            case 3:
                return new ProtoStringMessage();
            case 4:
                return new ProtoStringMessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking: the volatile field lets the unlocked read see a fully
                // built parser. The second read under the class lock stops two threads from each
                // creating one.
                ProtoParser parser = defaultParser;
                if (parser == null) {
                    synchronized (ProtoStringMessage.class) {
                        parser = defaultParser;
                        if (parser == null) {
                            parser = new ParserWrapper(defaultInstance);
                            defaultParser = parser;
                        }
                    }
                }
                return parser;
            default:
                // Unlisted ordinals, including 1, end in a NullPointerException from throw null.
                throw null;
        }
    }

    public final void setName(String value) {
        bitField |= 1;
        name = value;
    }
}
