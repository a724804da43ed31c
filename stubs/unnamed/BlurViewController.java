/* Stand-in for eightbitlab.com.blurview.BlurViewFacade. */
package unnamed;

public class BlurViewController {
}
