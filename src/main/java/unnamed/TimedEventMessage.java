/*
 * Lite message for a timed event: a status code, timestamp, duration, label, category, sequence
 * number and source, each setter also setting the field's presence bit. Like SignalsMessage, it
 * registers a default instance when the class loads, answers dispatch by operation index and
 * builds its shared parser lazily. newBuilder starts from that default instance.
 */
package unnamed;

public final class TimedEventMessage extends LiteMessage
{
    private static volatile ProtoParser parser;
    private static final TimedEventMessage defaultInstance;
    private int bitField;
    private int statusCode_;
    private long timestampMillis;
    private long durationMillis;
    private String label_;
    private String category_;
    private long sequence;
    private String source_;
    
    /**
     * String fields start as empty strings and numeric fields as zero.
     */
    public TimedEventMessage() {
        this.label_ = "";
        this.category_ = "";
        this.source_ = "";
    }
    
    public static ScopeWrapper newBuilder() {
        return (ScopeWrapper)TimedEventMessage.defaultInstance.createBuilder();
    }
    
    @Override
    public final Object dispatch(final int n, final LiteMessage message) {
        // Index 0 returns byte 1, 2 the field table with StatusCodeVerifier among its entries, 3 a
        // new message, 4 a builder, 5 the default instance and 6 the parser; any other index
        // throws NullPointerException.
        switch (LayoutMath.methodIndex(n)) {
            default: {
                throw null;
            }
            case 0: {
                return (byte)1;
            }
            case 2: {
                return new FieldTable(TimedEventMessage.defaultInstance, "", new Object[] { "", "", "", "", StatusCodeVerifier.INSTANCE, "", "", "", "" });
            }
            case 3: {
                return new TimedEventMessage();
            }
            case 4: {
                return new ScopeWrapper(TimedEventMessage.defaultInstance);
            }
            case 5: {
                return TimedEventMessage.defaultInstance;
            }
            case 6: {
                // The same double-checked creation as in SignalsMessage: the class lock is taken
                // only while the parser is still null.
                final ProtoParser parser = TimedEventMessage.parser;
                if (parser == null) {
                    synchronized (TimedEventMessage.class) {
                        if (TimedEventMessage.parser == null) {
                            TimedEventMessage.parser = new ParserWrapper(TimedEventMessage.defaultInstance);
                        }
                        return TimedEventMessage.parser;
                    }
                }
                return parser;
            }
        }
    }
    
    static {
        LiteMessage.register(TimedEventMessage.class, defaultInstance = new TimedEventMessage());
    }
    
    public final void setTimestampMillis(final long timestampMillis) {
        // Presence bits: 0x1 timestamp, 0x2 duration, 0x4 status code, 0x8 label, 0x10 category,
        // 0x20 sequence, 0x40 source.
        this.bitField |= 0x1;
        this.timestampMillis = timestampMillis;
    }
    
    public final void setDurationMillis(final long durationMillis) {
        this.bitField |= 0x2;
        this.durationMillis = durationMillis;
    }
    
    public final void setLabel(final String label) {
        this.bitField |= 0x8;
        this.label_ = label;
    }
    
    public final void setCategory(final String category) {
        // category.getClass() throws NullPointerException on null before the bit is set.
        category.getClass();
        this.bitField |= 0x10;
        this.category_ = category;
    }
    
    public final void setSequence(final long sequence) {
        this.bitField |= 0x20;
        this.sequence = sequence;
    }
    
    public final void setSource(final String source) {
        this.bitField |= 0x40;
        this.source_ = source;
    }
    
    public final void setStatusCode(final int n) {
        // The stored value is one less than the argument: setStatusCode(1) stores 0 and
        // setStatusCode(3) stores 2.
        this.statusCode_ = n - 1;
        this.bitField |= 0x4;
    }
}
