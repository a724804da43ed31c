/* Stand-in for BlurView's BlurAlgorithm, as the app names it. */
package unnamed;

public interface BlurAlgorithm extends eightbitlab.com.blurview.BlurAlgorithm {
}
