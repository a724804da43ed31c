/*
 * Protobuf-lite style message with one list field, which starts as the shared empty list. The
 * static block registers the default instance. dynamicMethod answers the runtime's numbered
 * requests.
 */
package unnamed;

public final class ProtoMessage extends GeneratedMessageBase {
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    private ProtoList zzd = ProtoArrayList.EMPTY;

    static {
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Cases are shifted by one. Method 1 returns byte 1, 3 the message info, 4 a new instance,
        // 5 a builder and 6 the default instance. Any other number, including 2, throws
        // NullPointerException.
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                ProtoMessage protoMessage = DEFAULT_INSTANCE;
                Object[] objects = {"", FieldVerifier.INSTANCE};
                Object info = new MessageInfo(protoMessage, "", objects);
                return info;
            case 3:
                return new ProtoMessage();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
