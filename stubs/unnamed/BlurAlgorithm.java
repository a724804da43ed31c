/* Stand-in for eightbitlab.com.blurview.BlurAlgorithm. */
package unnamed;

public interface BlurAlgorithm {
}
