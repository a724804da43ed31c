/*
 * A message class with one shared default instance, which the static block registers with
 * LiteMessage. dynamicMethod answers requests by the index that MathUtil.toIndex derives from the
 * tag. It returns the schema info, a fresh instance, a builder factory, the default instance or
 * the shared parser.
 */
package unnamed;

public final class ProtoMessage2 extends LiteMessage {

    /**
     * Initialized before the static block runs, since static initializers run in textual order, so
     * register receives a non-null instance.
     */
    private static final ProtoMessage2 defaultInstance = new ProtoMessage2();
    private static volatile ProtoParser parser;
    // Message fields are resolved by name through the schema info.
    private int zza;
    private boolean zzc;
    private boolean zzd;
    private String zzb = "";

    static {
        LiteMessage.register(ProtoMessage2.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int tag, LiteMessage state) {
        // Index 1 has no case; like any index other than 0 and 2 to 6, it reaches the default,
        // which throws a NullPointerException.
        switch (MathUtil.toIndex(tag)) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] info = {"", "", "", ""};
                return new MessageSchemaInfo(defaultInstance, "", info);
            }
            case 3:
                return new ProtoMessage2();
            case 4:
                return new ProtoBuilderFactory(defaultInstance);
            case 5:
                return defaultInstance;
            case 6: {
                // Double-checked locking: the volatile field is read once without a lock and again
                // under the class lock, so concurrent first calls store a single ParserWrapper.
                ProtoParser parser = ProtoMessage2.parser;
                if (parser == null) {
                    synchronized (ProtoMessage2.class) {
                        parser = ProtoMessage2.parser;
                        if (parser == null) {
                            ParserWrapper wrapper = new ParserWrapper(defaultInstance);
                            ProtoMessage2.parser = wrapper;
                            parser = wrapper;
                        }
                    }
                }
                return parser;
            }
            default:
                throw null;
        }
    }
}
