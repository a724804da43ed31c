/*
 * Message class whose static block registers a shared default instance, which parseFrom() and
 * dynamicMethod() both use.
 */
package unnamed;

public final class SettingsProto2 extends HostContext {
    private int bitField0;
    private int intValue;
    private NestedProto subMessage;
    private static final SettingsProto2 DEFAULT_INSTANCE;

    static {
        SettingsProto2 defaultInstance = new SettingsProto2();
        DEFAULT_INSTANCE = defaultInstance;
        HostContext.registerDefaultInstance(SettingsProto2.class, defaultInstance);
    }

    public final boolean hasOptionalInt() {
        // The optional int counts as present when bit value 2 of bitField0 is set.
        return (bitField0 & 2) != 0;
    }

    public final NestedProto getSubMessage() {
        NestedProto field = this.subMessage;
        // Never returns null: an unset sub-message reads as NestedProto's default instance.
        return field == null ? NestedProto.getDefaultInstance() : field;
    }

    public static SettingsProto2 parseFrom(byte[] data) throws ProtoParseException {
        return (SettingsProto2) HostContext.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    public final Object dynamicMethod(int op) {
        // op is shifted down by one. op 1 gives byte 1, 3 the schema, 4 a new message, 5 a builder
        // and 6 the default instance. op 2 or any other value throws a NullPointerException
        // through throw null.
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoSchema(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new SettingsProto2();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
