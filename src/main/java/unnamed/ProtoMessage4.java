/*
 * Message type whose newMessage answers a numeric request code by returning a new instance, a
 * builder, schema info, the shared default instance or a byte flag. The default instance is
 * created and registered with GeneratedMessageBase during class loading.
 */
package unnamed;

public final class ProtoMessage4 extends GeneratedMessageBase {
    private boolean flagF;
    private int fieldD;
    private boolean flagG;
    private int fieldH;
    private int fieldI;
    private int fieldJ;
    private int fieldE;

    @Override
    public final Object newMessage(int methodToInvoke) {
        // The code is shifted down by one. Code 1 returns byte 1, code 3 returns the schema info,
        // 4 a new message, 5 a builder and 6 the default instance. Any other code, 2 included,
        // throws NullPointerException through throw null.
        int i = methodToInvoke - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i == 4) {
                        return new MessageBuilder(DEFAULT_INSTANCE);
                    }
                     if (i == 5) {
                        return DEFAULT_INSTANCE;
                    }
                    throw null;
                }
                return new ProtoMessage4();
            }
            StatusEnumVerifier statusVerifier = StatusEnumVerifier.INSTANCE;
            ModeEnumVerifier modeVerifier = ModeEnumVerifier.INSTANCE;
            TypeEnumVerifier typeVerifier = TypeEnumVerifier.INSTANCE;
            TypeEnumVerifier alternateTypeVerifier = TypeEnumVerifier.ALTERNATE;
            // Eleven schema entries in total, with the four verifiers at indexes 2, 6, 8 and 10
            // among the string entries.
            Object[] objArray = new Object[11];
            objArray[0] = "";

            objArray[1] = "";
            objArray[2] = modeVerifier;
            objArray[3] = "";
            objArray[4] = "";
            objArray[5] = "";
            objArray[6] = alternateTypeVerifier;
            objArray[7] = "";
            objArray[8] = statusVerifier;
            objArray[9] = "";
            objArray[10] = typeVerifier;
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objArray);
        }

        return (byte) 1;
    }

    /**
     * This is declared above the static block, and static initializers run in source order, so the
     * registration below never receives null.
     */
    private static final ProtoMessage4 DEFAULT_INSTANCE = new ProtoMessage4();

    static {
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage4.class, DEFAULT_INSTANCE);
    }
}
