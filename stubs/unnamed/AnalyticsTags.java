package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class AnalyticsTags {
    public static String TAG;
    public static String tag;

    public static String toTag(int i) {
        return null;
    }
}
