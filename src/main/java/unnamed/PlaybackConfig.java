/*
 * Protocol-buffer-style message holding playback fields: a loop flag, a kind, a name, a path and
 * four millisecond timestamps. The static block builds one default instance and registers it with
 * the GeneratedMessage runtime. dispatch answers the runtime's method codes with the
 * initialization status, schema info, a new instance, a builder, the default instance or the
 * shared parser. Values are set through the builder returned by newBuilder, which uses the setters
 * here.
 */
package unnamed;

public final class PlaybackConfig extends GeneratedMessage {
    private static final PlaybackConfig DEFAULT_INSTANCE;
    private boolean loop_;
    private static volatile ProtoParser parser;
    private int kind_;
    private long updatedMillis_;
    private long startMillis_;
    private long createdMillis_;
    private long endMillis_;
    private String name_ = "";
    private String path_ = "";

    static {
        PlaybackConfig playbackConfig = new PlaybackConfig();
        DEFAULT_INSTANCE = playbackConfig;
        GeneratedMessage.registerDefaultInstance(PlaybackConfig.class, playbackConfig);
    }

    public static PlaybackConfigBuilder newBuilder() {
        return (PlaybackConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dispatch(int method, GeneratedMessage other) {
        // The runtime's method code is mapped to an index. Index 0 returns 1 for the
        // initialization check. Indices not listed reach throw null, which raises
        // NullPointerException.
        switch (MathUtil.toMethodIndex(method)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fieldNames = {"", "", "", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", fieldNames);
            case 3:
                return new PlaybackConfig();
            case 4:
                return new PlaybackConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // lazily create the shared parser with double-checked locking
                ProtoParser result = parser;
                if (result == null) {
                    // A class lock together with the volatile field ensures only one parser is
                    // created and published; later calls read it without locking.
                    Object lock = PlaybackConfig.class;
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

    public final void setCreatedMillis(long value) {
        this.createdMillis_ = value;
    }

    public final void setEndMillis(long value) {
        this.endMillis_ = value;
    }

    public final void setKind(int value) {
        // The stored value is 2 less than the argument, so setKind(3) stores 1.
        this.kind_ = value + -2;
    }

    public final void setLoop(boolean value) {
        this.loop_ = value;
    }

    public final void setName(String value) {
        // getClass throws NullPointerException for null, so the name never becomes null; setPath
        // does the same.
        value.getClass();
        this.name_ = value;
    }

    public final void setPath(String value) {
        value.getClass();
        this.path_ = value;
    }

    public final void setStartMillis(long value) {
        this.startMillis_ = value;
    }

    public final void setUpdatedMillis(long value) {
        this.updatedMillis_ = value;
    }
}
