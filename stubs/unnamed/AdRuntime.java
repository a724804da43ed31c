package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class AdRuntime {
    public ErrorReporter2 errorReporter;
    public static final AdRuntime instance = new AdRuntime();
}
