/*
 * Holds a config message whose two option fields are stored as raw integer codes, plus a size.
 * Getters map codes back through CacheOption and return UNRECOGNIZED for codes with no constant.
 * dynamicMethod answers the base class's generic requests, backed by one default instance
 * registered at class load.
 */
package unnamed;

public final class CacheConfig extends LiteMessage {
  private int typeCode;

  private int stateCode;

  private int size;

  public static CacheConfig getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static CacheConfigBuilder newBuilder() {
    return (CacheConfigBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public final CacheOption getType() {
    // forNumber yields null for an unmatched code; the raw code stays in typeCode, so only the
    // returned value changes.
    CacheOption result = CacheOption.forNumber(typeCode);
    return result == null ? CacheOption.UNRECOGNIZED : result;
  }

  public final void setType(CacheOption value) {
    this.typeCode = value.getNumber();
  }

  public final CacheOption getState() {
    CacheOption result = CacheOption.forNumber(stateCode);
    return result == null ? CacheOption.UNRECOGNIZED : result;
  }

  public final void setState(CacheOption value) {
    this.stateCode = value.getNumber();
  }

  public final int getSize() {
    return size;
  }

  public final void setSize(int value) {
    this.size = value;
  }

  @Override
  public final Object dynamicMethod(int method, LiteMessage other) {
    // Indexes with no case, such as 1, fall to default, where throw null raises a
    // NullPointerException.
    switch (MethodIndex.of(method)) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[] {"", "", ""};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new CacheConfig();
      case 4:
        return new CacheConfigBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Lazily create the shared parser with double-checked locking.
        MessageParser parser = PARSER;
        // The second read inside the lock stops two threads from each building a parser.
        if (parser == null) {
          synchronized (CacheConfig.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser = new DefaultMessageParser(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      default:
        throw null;
    }
  }

  private static volatile MessageParser PARSER;

  private static final CacheConfig DEFAULT_INSTANCE = new CacheConfig();

  static {
    // Static initializers run in textual order, so DEFAULT_INSTANCE is already assigned when it is
    // registered here.
    LiteMessage.registerDefaultInstance(CacheConfig.class, DEFAULT_INSTANCE);
  }
}
