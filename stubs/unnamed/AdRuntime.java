/* Stand-in for a library internal that RatingHolder name; only the members they use. */
package unnamed;

public class AdRuntime {
    public ErrorReporter2 errorReporter;
    public static final AdRuntime instance = new AdRuntime();
}
