package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class AdsRuntime {
    public Object crashReporter;
    public static AdsRuntime current;
}
