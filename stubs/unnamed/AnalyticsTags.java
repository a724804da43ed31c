/* Stand-in for a library internal that MultiRoleHandler, NamedThreadFactory2, PlaybackWindow, RatingHolder and others name; only the members they use. */
package unnamed;

public class AnalyticsTags {
    public static String TAG;
    public static String tag;

    public static String toTag(int i) {
        return null;
    }
}
