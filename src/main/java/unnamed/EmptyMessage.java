/*
 * Message type with no fields whose single default instance is built and registered with
 * MessageLiteBase when the class loads. dynamicMethod maps numeric codes to a marker byte, message
 * info, a fresh instance, a builder or the default.
 */
package unnamed;

public final class EmptyMessage extends MessageLiteBase {
    private static final EmptyMessage DEFAULT_INSTANCE;

    static {
        EmptyMessage defaultInstance = new EmptyMessage();
        DEFAULT_INSTANCE = defaultInstance;
        MessageLiteBase.registerDefault(EmptyMessage.class, defaultInstance);
    }

    public static EmptyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int i) {
        // Codes shift down by one, so 1 returns the byte, 3 to 6 the objects below, and 2 or any
        // other code throws NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;

            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", null);

            case 3:
                return new EmptyMessage();

            case 4:
                return new EmptyMessageBuilder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            default:
                throw null;
        }
    }
}
