/*
 * Protocol message holding config, hints and a timeout field that defaults to 1000. Its runtime
 * calls dispatchMethod to get a constant, schema info, new instances, builders, the default
 * instance and a lazily made parser. The default instance is registered at class load.
 */
package unnamed;

public final class ProtoConfig extends ProtoMessage {
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;
    private static final ProtoConfig DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    private int bitField;
    private ConfigMessage config;
    private HintsMessage hints;
    /**
     * This default applies to every new instance, the registered default one included.
     */
    private int timeoutMillis = 1000;

    static {
        ProtoConfig protoConfig = new ProtoConfig();
        DEFAULT_INSTANCE = protoConfig;
        ProtoMessage.registerDefaultInstance(ProtoConfig.class, protoConfig);
    }

    @Override
    public final Object dispatchMethod(int i, ProtoMessage message) {
        MessageParser created;
        switch (MethodKinds.index(i)) {
            case 0:
                // Case 0 answers with the constant 1.
                return Byte.valueOf((byte) 1);
            case 2:
                // Schema objects go out with the default instance, the state enum verifier among
                // them.
                Object[] objects = {"", "", EnumVerifiers.STATE_VERIFIER, "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoConfig();
            case 4:
                return new ProtoConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile read skips the lock once the parser is set,
                // and the recheck inside the lock keeps two threads from both creating one.
                MessageParser existing = parser;
                if (existing == null) {
                    synchronized (ProtoConfig.class) {
                        created = parser;
                        if (created == null) {
                            created = new DefaultMessageParser(DEFAULT_INSTANCE);
                            parser = created;
                        }
                    }
                    return created;
                }
                return existing;
            default:
                throw null;
        }
    }
}
