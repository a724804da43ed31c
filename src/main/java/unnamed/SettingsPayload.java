/*
 * Protocol-buffer-style message with a label, a summary, two list fields and an int bit field. The
 * static block builds one default instance and registers it with the GeneratedMessage runtime.
 * dispatch answers the runtime's method codes with the initialization status, schema info, a new
 * instance, a builder factory, the default instance or the shared parser.
 */
package unnamed;

public final class SettingsPayload extends GeneratedMessage {
    private int bitField0_;
    private String label_ = "";
    private static final SettingsPayload DEFAULT_INSTANCE;
    private static volatile ProtoParser parser;
    private ProtoFieldList options_ = ProtoEmptyFieldList.EMPTY;
    /**
     * Field initializers run in order, so this starts as the same empty list instance as options_,
     * and both share it until one is replaced.
     */
    private ProtoFieldList selectedOptions_ = options_;
    private String summary_ = "";

    static {
        SettingsPayload settingsPayload = new SettingsPayload();
        DEFAULT_INSTANCE = settingsPayload;
        GeneratedMessage.registerDefaultInstance(SettingsPayload.class, settingsPayload);
    }

    @Override
    public final Object dispatch(int method, GeneratedMessage other) {
        // Index 0 returns 1 for the initialization check. Indices not listed reach throw null,
        // which raises NullPointerException.
        switch (MathUtil.toMethodIndex(method)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fieldNames = {"", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", fieldNames);
            case 3:
                return new SettingsPayload();
            case 4:
                // Builders come from a generic builder factory bound to the default instance.
                return new ProtoBuilderFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // lazily create the shared parser with double-checked locking
                ProtoParser result = parser;
                if (result == null) {
                    Object lock = SettingsPayload.class;
                    synchronized (lock) {
                        result = parser;
                        if (result == null) {
                            result = new ParserWrapper(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }
                return result;
        }
        throw null;
    }
}
