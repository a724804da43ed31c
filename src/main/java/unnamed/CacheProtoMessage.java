/*
 * Holds a payload with a presence bit and a count, registers a shared default instance with iy8
 * when the class loads, and answers iy8's requests through u. Parsing and builders both start from
 * that default instance. The parser is created lazily and shared by all callers.
 */
package unnamed;

// 缓存消息协议消息
public final class CacheProtoMessage extends iy8 {
    /**
     * Volatile so the double-checked creation in u publishes a fully built parser to other
     * threads.
     */
    private static volatile kz8 PARSER;
    private static final CacheProtoMessage DEFAULT_INSTANCE = new CacheProtoMessage();
    /**
     * Bit 1 records that a payload has been set.
     */
    private int bitField0_;
    private jq8 payload_;
    // 缓存
    private int count_;

    static {
        iy8.s(CacheProtoMessage.class, DEFAULT_INSTANCE);
    }

    public final void payload(jq8 value) {
        this.payload_ = value;
        this.bitField0_ |= 1;
    }

    // 缓存
    public final void count(int value) {
        this.count_ = value;
    }

    public static CacheProtoMessage parseFrom(sx8 data, zx8 extensions) {
        // 1. 解析消息协议
        return (CacheProtoMessage) iy8.l(DEFAULT_INSTANCE, data, extensions);
    }

    public static gq8 newBuilder() {
        return (gq8) DEFAULT_INSTANCE.p();
    }

    @Override
    public final Object u(int method_name, iy8 p2) {
        // 动态方法
        switch (MathUtil.ordinalOf(method_name)) {
            case 0:
                return (byte) 1;
            case 2:
                return new oz8(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new CacheProtoMessage();
            case 4:
                gq8 builder = new gq8(DEFAULT_INSTANCE);
                return builder;
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                kz8 parser = PARSER;
                // Read once without the lock and again inside it, so only the first caller builds
                // the parser.
                if (parser == null) {
                    synchronized (CacheProtoMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new hy8(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
    // 有效负载
    public final jq8 getPayload() {
        jq8 payload = this.payload_;
        // An unset payload reads as jq8.A() rather than null.
        return payload == null ? jq8.A() : payload;
    }
    // 计数
    public final int getCount() {
        return this.count_;
    }
}
