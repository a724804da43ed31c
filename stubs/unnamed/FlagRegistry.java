package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class FlagRegistry {
    public static FlagRegistry instance;
    public static FlagRegistry shared;
    public FlagStore store;
    public FlagStore values;
}
