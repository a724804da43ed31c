/*
 * Defines a message type whose field list starts empty and whose behaviour is served by
 * dynamicMethod. There, the request number mapped by MathUtil.toIndex selects one result: a new
 * instance, a builder factory over the shared default, schema info naming ItemsMessage, the
 * constant byte 1, the default itself, or a lazily built parser. The static block creates the
 * default and registers it with iy8 when the class initialises.
 */
package unnamed;

public final class SettingsProto extends iy8
{
    private static final SettingsProto defaultInstance;
    /**
     * Volatile so that a thread reading it outside the lock in case 6 sees a fully built parser.
     */
    private static volatile ProtoParser parser;
    private ProtoFieldList fields;

    static {
        defaultInstance = new SettingsProto();
        iy8.registerDefault(SettingsProto.class, defaultInstance);
    }

    public SettingsProto()
    {
        this.fields = ProtoEmptyFieldList.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int functionId, iy8 message)
    {
        switch (MathUtil.toIndex(functionId))
        {
        default:
            throw null;
        case 3:
            return new SettingsProto();
        case 4:
            return new ProtoBuilderFactory(defaultInstance);
        case 2:
            oz8 newInstance = new oz8(defaultInstance, "", new Object[] {"", ItemsMessage.class});
            return newInstance;
        case 0:
            return Byte.valueOf((byte) 1);
        case 5:
            return defaultInstance;
        case 6:
        {
            ProtoParser parser2 = parser;
            if (parser2 == null) {
                // Checking again under the lock stops two threads from each building and storing a
                // parser.
                synchronized (SettingsProto.class) {
                    parser2 = parser;
                    if (parser2 == null) {
                        parser2 = new ParserWrapper(defaultInstance);
                        parser = parser2;
                    }
                }
            }
            return parser2;
        }

        }

    }
}
