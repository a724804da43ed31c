/*
 * Holds a message with a bit field, an enabled flag and three text fields, and answers requests
 * from its iy8 base through u, which maps the method code through MathUtil.ordinal and returns the
 * requested object. The static block creates DEFAULT_INSTANCE and registers it with iy8.s before u
 * can hand it out.
 */
package unnamed;

public final class SettingsMessage3 extends iy8 {

    private int bitField0;
    private static final SettingsMessage3 DEFAULT_INSTANCE;
    private boolean enabled;
    private String label;
    private String title;
    private static volatile kz8 PARSER;
    private String description;

    public SettingsMessage3() {
        this.label = "";
        this.title = "";
        this.description = "";
    }

    /**
     * Code 0 returns the byte 1; 2 builds an oz8 from the default instance and field tables; 3 a
     * new instance; 4 a ConfigBuilder; 5 the default; 6 the cached parser. Codes 1 and any other
     * unmatched value reach throw null, which raises NullPointerException.
     */
    @Override
    public final Object u(int method, iy8 args) {
        int switchMode = MathUtil.ordinal(method);
        if (switchMode != 0) {
            if (switchMode == 2) {
                Object[] fields = {"", "", "", "", ""};
                String encodedFields = "";
                SettingsMessage3 defaultVal = DEFAULT_INSTANCE;
                return new oz8(defaultVal, encodedFields, fields);
            }
            if (switchMode == 3) {
                return new SettingsMessage3();
            }
            if (switchMode == 4) {
                return new ConfigBuilder(DEFAULT_INSTANCE);
            }
            if (switchMode == 5) {
                return DEFAULT_INSTANCE;
            }
            if (switchMode == 6) {
                // Double-checked locking: the volatile field plus the recheck under the class lock
                // mean only one hy8 is created even when threads race here.
                kz8 cached = PARSER;
                if (cached == null) {
                    synchronized (SettingsMessage3.class) {
                        cached = PARSER;
                        if (cached == null) {
                            cached = new hy8(DEFAULT_INSTANCE);
                            PARSER = cached;
                        }
                    }
                    return cached;
                }
                return cached;
            }
        } else {
            byte out = 1;
            return out;
        }
        throw null;
    }

    static {
        SettingsMessage3 dummy = new SettingsMessage3();
        DEFAULT_INSTANCE = dummy;
        iy8.s(SettingsMessage3.class, dummy);
    }
}
