package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class AdsRuntime {
    public ErrorReporter2 crashReporter;
    public static final AdsRuntime current = new AdsRuntime();
}
