/*
 * Protocol message with a header, settings, version and presence bits; one default instance,
 * registered at class load, is the prototype the runtime uses for its schema, new instances and
 * builders.
 */
package unnamed;

public final class AdConfigMessage extends ProtoMessage {
    private static final AdConfigMessage DEFAULT_INSTANCE;

    private int bitField;
    private AdConfigHeader header;
    private AdSettings settings;
    private int version;

    static {
        DEFAULT_INSTANCE = new AdConfigMessage();
        ProtoMessage.registerDefaultInstance(AdConfigMessage.class, DEFAULT_INSTANCE);
    }

    // Dispatches the message runtime's operations by their index.
    @Override
    public Object dynamicMethod(int method) {
        // The index is shifted down by one: method 1 yields the byte 1, 4 a new empty message, 5 a
        // builder on the default, 6 the default itself.
        return switch (method - 1) {
            case 0 -> (byte) 1;
            case 2 -> new SchemaInfo(
                    DEFAULT_INSTANCE, "", new Object[]{
                    "", "", "",
                    SchemaConstants.VALUE, ""
            }
            );
            case 3 -> new AdConfigMessage();
            case 4 -> new MessageBuilder(DEFAULT_INSTANCE);
            case 5 -> DEFAULT_INSTANCE;
            default -> throw null;
        };
    }
}
