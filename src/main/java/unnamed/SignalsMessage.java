/*
 * Lite message with four byte-chunk fields, each with a getter and a setter that sets its own
 * presence bit. One default instance is registered in the static block and serves as the prototype
 * for parsing, for builders and for the field table that dispatch returns. parseFrom parses the
 * whole array, then checks the result with ensureInitialized before handing it back.
 */
package unnamed;

public final class SignalsMessage extends LiteMessage
{
    private static volatile ProtoParser parser;
    private static final SignalsMessage defaultInstance;
    private int bitField;
    private ByteChunk first;
    private ByteChunk second;
    private ByteChunk third;
    private ByteChunk fourth;
    
    public SignalsMessage() {
        // Every field starts as the shared empty chunk rather than null, so an unset field reads
        // as empty.
        final LiteralByteChunk o = ByteChunk.EMPTY;
        this.first = o;
        this.second = o;
        this.third = o;
        this.fourth = o;
    }
    
    public static SignalsMessage parseFrom(final byte[] array, final ExtensionTable extensions) throws InvalidMessageException {
        // The whole array is parsed, and ensureInitialized runs on the result before the cast and
        // return.
        final LiteMessage parsed = LiteMessage.parsePartial(SignalsMessage.defaultInstance, array, array.length, extensions);
        LiteMessage.ensureInitialized(parsed);
        return (SignalsMessage)parsed;
    }
    
    public static SignalsBuilder newBuilder() {
        return (SignalsBuilder)SignalsMessage.defaultInstance.createBuilder();
    }
    
    @Override
    public final Object dispatch(final int n, final LiteMessage message) {
        // Maps an operation index to a result: 0 returns byte 1, 2 the field table, 3 a new empty
        // message, 4 a builder, 5 the default instance and 6 the shared parser; any other index,
        // including 1, throws NullPointerException.
        switch (LayoutMath.methodIndex(n)) {
            default: {
                throw null;
            }
            case 0: {
                return (byte)1;
            }
            case 2: {
                return new FieldTable(SignalsMessage.defaultInstance, "", new Object[] { "", "", "", "", "" });
            }
            case 3: {
                return new SignalsMessage();
            }
            case 4: {
                return new SignalsBuilder(SignalsMessage.defaultInstance);
            }
            case 5: {
                return SignalsMessage.defaultInstance;
            }
            case 6: {
                // Double-checked lazy creation: the volatile field is read once into a local, and
                // only when it is null is the class lock taken and the field checked again, so a
                // single ParserWrapper is stored.
                final ProtoParser parser = SignalsMessage.parser;
                if (parser == null) {
                    synchronized (SignalsMessage.class) {
                        if (SignalsMessage.parser == null) {
                            SignalsMessage.parser = new ParserWrapper(SignalsMessage.defaultInstance);
                        }
                        return SignalsMessage.parser;
                    }
                }
                return parser;
            }
        }
    }
    
    static {
        // Registration runs when the class loads, so defaultInstance exists before any dispatch or
        // newBuilder call.
        LiteMessage.register(SignalsMessage.class, defaultInstance = new SignalsMessage());
    }
    
    public final ByteChunk getFirst() {
        return this.first;
    }
    
    public final ByteChunk getSecond() {
        return this.second;
    }
    
    public final ByteChunk getThird() {
        return this.third;
    }
    
    public final ByteChunk getFourth() {
        return this.fourth;
    }
    
    public final void setFirst(final ByteChunk first) {
        // getClass() throws NullPointerException on null before the bit is set, so no setter
        // stores null; bits 0x1, 0x2, 0x4 and 0x8 belong to first, second, third and fourth.
        first.getClass();
        this.bitField |= 0x1;
        this.first = first;
    }
    
    public final void setSecond(final ByteChunk second) {
        second.getClass();
        this.bitField |= 0x2;
        this.second = second;
    }
    
    public final void setThird(final ByteChunk third) {
        third.getClass();
        this.bitField |= 0x4;
        this.third = third;
    }
    
    public final void setFourth(final ByteChunk fourth) {
        fourth.getClass();
        this.bitField |= 0x8;
        this.fourth = fourth;
    }
}
