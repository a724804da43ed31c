/* Stand-in for eightbitlab.com.blurview.RenderScriptBlur. */
package unnamed;

public class LegacyBlurAlgorithm {
}
