/*
 * Holds a message with two boolean fields and one int field, and records in presence bits which
 * fields have been set. One default instance is created and registered when the class loads, and
 * newBuilder and several dynamicMethod cases reuse it. dynamicMethod dispatches on the code from
 * MathUtil.getFieldState and returns message info, a new instance, a builder, the default instance
 * or a lazily created shared parser.
 */
package unnamed;

public final class SettingsMessage2 extends ProtoMessage {
    public static final int MODE_ONE = 1;
    public static final int MODE_THREE = 3;
    public static final int MODE_TWO = 2;
    private static final SettingsMessage2 DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    /**
     * Presence bits are 1 for enabled, 2 for locked and 4 for count; the setters only ever set
     * bits, so a field stays marked as set even after it is given its default value.
     */
    private int bitField0;
    private int count;
    private boolean enabled;
    private boolean locked;

    static {
        SettingsMessage2 instance = new SettingsMessage2();
        DEFAULT_INSTANCE = instance;
        ProtoMessage.registerDefaultInstance(SettingsMessage2.class, instance);
    }

    public static SettingsMessage2Builder newBuilder() {
        return (SettingsMessage2Builder) DEFAULT_INSTANCE.newBuilderInstance();
    }

    public final void setCount(int i) {
        this.bitField0 |= 4;
        this.count = i;
    }

    public final void setEnabled(boolean z) {
        this.bitField0 |= 1;
        this.enabled = z;
    }

    public final void setLocked(boolean z) {
        this.bitField0 |= 2;
        this.locked = z;
    }

    @Override
    public final Object dynamicMethod(int i, ProtoMessage protoMessage) {
        switch (MathUtil.getFieldState(i)) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new SettingsMessage2();
            case 4:
                return new SettingsMessage2Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field is read once outside the lock and
                // again inside it, so at most one ParserWrapper is ever stored and other threads
                // see it fully built.
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsMessage2.class) {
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
