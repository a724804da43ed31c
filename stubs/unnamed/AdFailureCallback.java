/* Stand-in for a library internal that DispatchRunnable, RewardedAdListener name; only the members they use. */
package unnamed;

public class AdFailureCallback {
    public void onFailure(AdFailure adFailure) {
    }
}
