/*
 * Supplies the per-operation behaviour for a message holding one boolean field. u maps each
 * operation code through lk0.B and answers with one of these: a fixed byte, the shared default
 * instance, a fresh instance, a wm6 or l09 built around the default, or a parser created once. The
 * static block creates the default and registers it with fz8.s before u can be called.
 */
package unnamed;

public final class BooleanFlagMessage extends fz8 {
    private static volatile h09 parser;
    private static final BooleanFlagMessage DEFAULT_INSTANCE;
    // Instance field names are resolved reflectively by the message schema.
    private boolean zza;

    static {
        DEFAULT_INSTANCE = new BooleanFlagMessage();
        fz8.s(BooleanFlagMessage.class, BooleanFlagMessage.DEFAULT_INSTANCE);
    }

    @Override  // fz8
    public final Object u(int method, fz8 other) {
        switch(lk0.B(method)) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                return new l09(BooleanFlagMessage.DEFAULT_INSTANCE, "", new Object[]{""});
            }
            case 3: {
                return new BooleanFlagMessage();
            }
            case 4: {
                return new wm6(BooleanFlagMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return BooleanFlagMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking: the volatile field makes a published parser visible to
                // every thread, and the re-read under the class lock stops two racing threads from
                // each creating an ez8.
                h09 result = BooleanFlagMessage.parser;
                if(result == null) {
                    synchronized(BooleanFlagMessage.class) {
                        result = BooleanFlagMessage.parser;
                        if(result == null) {
                            result = new ez8(BooleanFlagMessage.DEFAULT_INSTANCE);
                            BooleanFlagMessage.parser = result;
                        }
                    }
                }

                return result;
            }
            default: {
                // Codes not listed above, including 1, end here, and throw null raises a
                // NullPointerException.
                throw null;
            }
        }
    }
}
