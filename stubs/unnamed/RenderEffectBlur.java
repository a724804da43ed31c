/* Stand-in for eightbitlab.com.blurview.RenderEffectBlur. */
package unnamed;

public class RenderEffectBlur {
}
