/*
 * Holds one configuration message whose fields default to zero, except initialValue, which starts
 * at 1000. dispatch answers requests from the LiteMessage base: MathUtil.ordinal maps the request
 * code to a case, and the case returns an initialized marker, schema info, a new instance, a
 * builder, the shared default instance or the shared parser. The static block builds the default
 * instance once and registers it under this class before any dispatch call can hand it out.
 */
package unnamed;

public final class ConfigMessage2 extends LiteMessage {
    public static final int INITIAL_VALUE_FIELD_NUMBER = 1;
    public static final int SUB_CONFIG_FIELD_NUMBER = 2;
    public static final int LEADING_VALUE_FIELD_NUMBER = 3;
    public static final int MIDDLE_VALUE_FIELD_NUMBER = 4;
    public static final int TRAILING_VALUE_FIELD_NUMBER = 5;
    private static final ConfigMessage2 DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    private int bitField;
    /**
     * Non-zero start value, so both a fresh instance and the registered default report 1000 until
     * it is changed.
     */
    private int initialValue = 1000;
    private SubConfig subConfig;
    private int leadingValue;
    private int middleValue;
    private int trailingValue;

    static {
        ConfigMessage2 defaultInstance = new ConfigMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefault(ConfigMessage2.class, defaultInstance);
    }

    @Override
    public final Object dispatch(int what, LiteMessage obj) {
        // Ordinal 1 and any ordinal not listed fall through to the throwing branch.
        switch (MathUtil.ordinal(what)) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] fieldInfo = {"", "", FieldVerifier.INSTANCE, "", "", "", ""};
                return new SchemaInfo(DEFAULT_INSTANCE,
                        "",
                        fieldInfo);
            case 3:
                return new ConfigMessage2();
            case 4:
                return new ConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                // Double-checked locking on the volatile PARSER: the field is read once without a
                // lock, then read again under the class lock, so only one parser is created even
                // when several threads ask at once.
                if (parser == null) {
                    synchronized (ConfigMessage2.class) {
                        parser = ConfigMessage2.PARSER;
                        if (parser == null) {
                            parser = new DefaultProtoParser(ConfigMessage2.DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }
}
