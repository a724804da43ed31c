/*
 * Message type holding a name string, a byte string and a kind code, with one default instance
 * created and registered with GeneratedMessage when the class loads. newBuilder and the u dispatch
 * method both build from that default instance, and the parser is created lazily once and then
 * shared.
 */
package unnamed;

public final class ProtoSettings extends GeneratedMessage {
    private static final ProtoSettings DEFAULT_INSTANCE;
    private static volatile ProtoParser parser;
    private int bitField;
    private String name = "";
    private ByteString bytes = ByteString.o;


    static {
        DEFAULT_INSTANCE = new ProtoSettings();
        GeneratedMessage.s(ProtoSettings.class, DEFAULT_INSTANCE);
    }


    public static ErrorWrapper newBuilder() {
        return (ErrorWrapper) DEFAULT_INSTANCE.p();
    }


    public static ProtoSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void setName(String value) {
        // getClass() throws NullPointerException on a null argument, so a null name is rejected
        // before assignment.
        value.getClass();
        this.name = value;
    }

    public final void setBytes(ByteString value) {
        value.getClass();
        this.bytes = value;
    }

    public final int getKind() {
        // The stored value is offset by two; unknown values map to 1
        int kind;
        switch (bitField) {
            case 0:
                kind = 2;
                break;
            case 1:
                kind = 3;
                break;
            case 2:
                kind = 4;
                break;
            case 3:
                kind = 5;
                break;
            case 4:
                kind = 6;
                break;
            default:
                kind = 0;
                break;
        }
        if (kind == 0) {
            return 1;
        }
        return kind;
    }

    public final void setKind(int kind) {
        // Stores kind minus two with no range check, so setKind(4) stores 2 and getKind returns 4,
        // while setKind(1) stores -1 and getKind still returns 1.
        this.bitField = kind - 2;
    }

    public final String getName() {
        return this.name;
    }

    public final ByteString getBytes() {
        return this.bytes;
    }

    @Override
    public final Object u(int i, GeneratedMessage generatedMessage) {
        // Dispatches by ordinal: 0 returns 1, 2 the message info, 3 a new empty instance, 4 a
        // builder on the default, 5 the default itself and 6 the shared parser; other ordinals, 1
        // included, throw.
        switch (MathUtil.ordinalOf(i)) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = new Object[]{"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new ProtoSettings();
            case 4:
                return new ErrorWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                ProtoParser current = parser;
                // Double-checked locking on the volatile field: the second read under the class
                // lock keeps two threads from each creating a parser.
                if (current == null) {
                    synchronized (ProtoSettings.class) {
                        current = parser;
                        if (current == null) {
                            current = new DefaultProtoParser(DEFAULT_INSTANCE);
                            parser = current;
                        }
                    }
                }
                return current;
            }
            default:
                throw null;
        }
    }
}
