/* Stand-in for the animation library's parser of split colour/position paths that
 * CommonUtils.createSplitPaths hands to AnimatableValueParser. */
package unnamed;

public class SplitPathParser {
    /** Number of colour stops in each keyframe. */
    public int segments;
}
