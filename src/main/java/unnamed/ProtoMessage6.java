/*
 * Holds a small message with two single-value fields, level and kind, whose presence is recorded
 * in bits 1 and 2 of bitField0. It also has a one-of slot, where a header, footer or body block is
 * stored in value and valueCase names which one. The static setters write the fields directly, and
 * dispatch answers the host framework's numbered requests for instances, builders and the schema.
 */
package unnamed;

public final class ProtoMessage6 extends HostContext<ProtoMessage6, ProtoMessage6Builder> {
    private static final ProtoMessage6 DEFAULT_INSTANCE = new ProtoMessage6();
    private int bitField0;
    private int kind;
    private Object value;
    private int valueCase = 0;
    private int level;

    public static void setLevel(ProtoMessage6 protoMessage6, int i) {
        // Stores one less than the argument, so 3 is kept as 2.
        protoMessage6.level = i - 1;
        protoMessage6.bitField0 |= 1;
    }

    public static void setKind(ProtoMessage6 protoMessage6, KindEnum kindEnum) {
        protoMessage6.kind = kindEnum.number;
        protoMessage6.bitField0 |= 2;
    }

    /**
     * Each of the three block setters overwrites value, so setting one replaces whichever block
     * was there. A valueCase of 0 means none has been set.
     */
    public static void setHeader(ProtoMessage6 protoMessage6, HeaderBlock headerBlock) {
        protoMessage6.value = headerBlock;
        protoMessage6.valueCase = 2;
    }

    public static void setFooter(ProtoMessage6 protoMessage6, FooterBlock footerBlock) {
        protoMessage6.value = footerBlock;
        protoMessage6.valueCase = 3;
    }

    public static void setBody(ProtoMessage6 protoMessage6, BodyBlock bodyBlock) {
        protoMessage6.value = bodyBlock;
        protoMessage6.valueCase = 4;
    }

    @Override
    public final Object dispatch(int i) {
        // Request numbers are one-based: 1 answers byte 1, 3 the schema, 4 a new empty message, 5
        // a builder over the default instance and 6 the default instance. 2 and any other number
        // throw NullPointerException.
        int method = i - 1;
        if (method == 0) {
            return (byte) 1;
        }
        if (method != 2) {
            if (method == 3) {
                return new ProtoMessage6();
            }
            if (method != 4) {
                if (method == 5) {
                    return DEFAULT_INSTANCE;
                }
                throw null;
            }
            return new ProtoMessage6Builder(DEFAULT_INSTANCE);
        }
        return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", FieldVerifiers.LEVEL_VERIFIER, HeaderBlock.class, FooterBlock.class, BodyBlock.class, "", FieldVerifiers.KIND_VERIFIER});
    }

    public final BodyBlock getBody() {
        // Returns the shared default block rather than null when value holds a header, a footer or
        // nothing.
        if (this.valueCase == 4) {
            return (BodyBlock) this.value;
        }
        return BodyBlock.getDefaultInstance();
    }

    public static ProtoMessage6Builder newBuilder() {
        return (ProtoMessage6Builder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        HostContext.registerDefaultInstance(ProtoMessage6.class, DEFAULT_INSTANCE);
    }
}
