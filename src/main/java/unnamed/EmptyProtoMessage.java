/*
 * Message type without fields whose registered default instance backs dynamicMethod. By value of
 * i, it returns a byte 1, empty schema info, a fresh instance, a builder or the default; i is
 * shifted down by one before the switch.
 */
package unnamed;

public final class EmptyProtoMessage extends GeneratedMessageBase {
    private static final EmptyProtoMessage EMPTY_MESSAGE = new EmptyProtoMessage();

    static {
        GeneratedMessageBase.registerDefaultInstance(EmptyProtoMessage.class, EMPTY_MESSAGE);
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawSchemaInfo(EMPTY_MESSAGE, "", null);
            case 3:
                return new EmptyProtoMessage();
            case 4:
                return new EmptyMessageBuilder(EMPTY_MESSAGE);
            case 5:
                return EMPTY_MESSAGE;
            default:
                // Unhandled values, such as i of 2 (index 1), throw a NullPointerException.
                throw null;
        }
    }
}
