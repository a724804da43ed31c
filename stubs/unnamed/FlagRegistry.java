package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();
    public static final FlagRegistry shared = new FlagRegistry();
    public FlagStore store;
    public FlagStore values;
}
