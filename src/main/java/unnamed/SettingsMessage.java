/*
 * Message type with a label, a priority and an item list, tracked by a presence bitfield. A static
 * default instance is created and registered when the class loads, and it serves as the prototype
 * for builders, new instances and the parser. dynamicMethod answers requests by ordinal.
 */
package unnamed;

public final class SettingsMessage extends LiteMessage {
    private static final SettingsMessage DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    private int bitField0_;
    private String label_ = "";
    private int priority_;
    private MessageList items_ = ListDefaults.EMPTY;

    static {
        SettingsMessage settingsMessage = new SettingsMessage();
        DEFAULT_INSTANCE = settingsMessage;
        LiteMessage.registerDefaultInstance(SettingsMessage.class, settingsMessage);
    }

    public static SettingsMessageBuilder newBuilder() {
        return (SettingsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessage arg) {
        int ordinal = Ordinals.of(method);
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            Object[] fields = {"", "", "", ""};
            return new SchemaInfo(DEFAULT_INSTANCE, "", fields);
        }
        if (ordinal == 3) {
            return new SettingsMessage();
        }
        if (ordinal == 4) {
            return new SettingsMessageBuilder(DEFAULT_INSTANCE);
        }
        if (ordinal != 5) {
            if (ordinal != 6) {
                throw null;
            }
            MessageParser result = parser;
            if (result == null) {
                synchronized (SettingsMessage.class) {
                    result = parser;
                    if (result == null) {
                        result = new DefaultParser(DEFAULT_INSTANCE);
                        parser = result;
                    }
                }
            }
            return result;
        }
        return DEFAULT_INSTANCE;
    }

    public final void setPriority(int priority_) {
        this.priority_ = priority_;
        // Bit 0 marks the priority as set, even when the value is 0.
        this.bitField0_ |= 1;
    }
}
