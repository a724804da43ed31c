/*
 * Holds a message with an integer flag field, an optional header submessage, six byte-data fields
 * and several integer and boolean fields. A shared default instance is built in the static
 * initializer and registered with LiteMessage. The static helpers parse, build and fetch the
 * parser through that instance. The two dynamicMethod overloads answer per-operation requests by
 * code: initialization status, schema info, a new instance, a builder, the default instance and a
 * lazily created shared parser.
 */
package unnamed;

public final class ConfigMessage extends LiteMessage {
    /**
     * Presence bits for optional fields; setHeader sets bit 0.
     */
    private int bitField;
    private int flags;
    private HeaderMessage header;
    private ByteData firstBlob;
    private ByteData secondBlob;
    private ByteData thirdBlob;
    private ByteData fourthBlob;
    private ByteData fifthBlob;
    private ByteData sixthBlob;
    private int bitField0;
    private int primaryCode;
    private int secondaryCode;
    private int tertiaryCode;
    private int extraCode;
    private int auxCode;
    private boolean flag;
    private String text = "";
    /**
     * Shared prototype assigned in the static block; parseFrom, newBuilder and getParserForType
     * all start from it.
     */
    private static final ConfigMessage DEFAULT_INSTANCE;
    /**
     * Volatile so the double-checked creation in dynamicMethod publishes a fully built parser to
     * threads that read it without the lock.
     */
    private static volatile MessageParser PARSER;

    /**
     * Starts all six byte fields at the shared empty value, so their getters return that value
     * rather than null until a setter runs.
     */
    public ConfigMessage() {
        LiteralByteData empty = ByteData.EMPTY;
        this.firstBlob = empty;
        this.secondBlob = empty;
        this.thirdBlob = empty;
        this.fourthBlob = empty;
        this.fifthBlob = empty;
        this.sixthBlob = empty;
    }

    public final int getFlags() {
        return this.flags;
    }

    public final HeaderMessage getHeader() {
        // An unset header reads as the header type's default instance, so callers need no null
        // check; presence is tracked separately in bitField.
        return this.header == null ? HeaderMessage.getDefaultInstance() : this.header;
    }

    public final ByteData getFirstBlob() {
        return this.firstBlob;
    }

    public final ByteData getSecondBlob() {
        return this.secondBlob;
    }

    public final ByteData getThirdBlob() {
        return this.thirdBlob;
    }

    public final ByteData getFourthBlob() {
        return this.fourthBlob;
    }

    public final ByteData getFifthBlob() {
        return this.fifthBlob;
    }

    public final ByteData getSixthBlob() {
        return this.sixthBlob;
    }

    /**
     * Resets only the value; bitField is left as it was.
     */
    public final void clearFlags() {
        this.flags = 0;
    }

    public final void setHeader(HeaderMessage value) {
        // Stores the value as given and marks the header present through bit 0.
        this.header = value;
        this.bitField |= 1;
    }

    public final void setFirstBlob(LiteralByteData value) {
        // Each blob setter rejects null with NullPointerException before assigning, so the
        // non-null state set up by the constructor holds.
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.firstBlob = value;
        }
    }

    public final void setSecondBlob(LiteralByteData value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.secondBlob = value;
        }
    }

    public final void setThirdBlob(LiteralByteData value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.thirdBlob = value;
        }
    }

    public final void setFourthBlob(LiteralByteData value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.fourthBlob = value;
        }
    }

    public final void setFifthBlob(LiteralByteData value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.fifthBlob = value;
        }
    }

    public final void setSixthBlob(LiteralByteData value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.sixthBlob = value;
        }
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessage message) {
        // MethodKinds.index maps the request code to a case. Index 1 has no case, so like any
        // unlisted index it reaches default.
        switch (MethodKinds.index(method)) {
            case 0: {
                // Reports the message as initialized, returned as the boxed byte 1.
                return (byte) 1;
            }
            case 2: {
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", ""});
            }
            case 3: {
                return new ConfigMessage();
            }
            case 4: {
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return ConfigMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                MessageParser parser = ConfigMessage.PARSER;
                if (parser == null) {
                    // Lazily creates the shared parser once.
                    synchronized (ConfigMessage.class) {
                        // Re-read under the class lock because another thread may have created the
                        // parser while this one waited for it.
                        parser = ConfigMessage.PARSER;
                        if (parser == null) {
                            parser = new DefaultParser(ConfigMessage.DEFAULT_INSTANCE);
                            ConfigMessage.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                // Throwing null raises NullPointerException for unsupported operations.
                throw null;
            }
        }
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase arg) {
        // Same dispatch as the other overload, by ordinal through nested checks: 0 gives the
        // initialization flag, 2 schema info, 3 a new instance, 4 a builder, 5 the default
        // instance and 6 the shared parser; any other value throws NullPointerException.
        int ordinal = CommonUtils.toOrdinal(method);
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal != 6) {
                                throw null;
                            }
                            MessageParser parser = PARSER;
                            if (parser == null) {
                                // Same double-checked creation as above, guarded by the same class
                                // lock and field, so both overloads share one parser once it
                                // exists.
                                synchronized (ConfigMessage.class) {
                                    parser = PARSER;
                                    if (parser == null) {
                                        parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                                        PARSER = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new MessageBuilder(DEFAULT_INSTANCE);
                }
                return new ConfigMessage();
            }
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", ""});
        }
        return (byte) 1;
    }

    public static ConfigMessage parseFrom(ByteData data, ExtensionLookup extensions) {
        // Parses the data against the default instance, consulting the given extensions, and casts
        // the result back to this type.
        return (ConfigMessage) LiteMessage.parseMessage(ConfigMessage.DEFAULT_INSTANCE, data, extensions);
    }

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder) ConfigMessage.DEFAULT_INSTANCE.createBuilder();
    }

    public static MessageParser getParserForType() {
        return ConfigMessage.DEFAULT_INSTANCE.getParser();
    }

    static {
        // Creation must come before registration so that a non-null instance is registered; the
        // constructor itself doesn't read DEFAULT_INSTANCE.
        DEFAULT_INSTANCE = new ConfigMessage();
        LiteMessage.registerDefaultInstance(ConfigMessage.class, ConfigMessage.DEFAULT_INSTANCE);
    }
}
