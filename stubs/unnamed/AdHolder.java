/* The app's own holder of the screen (owner: WallpaperDetailActivity, BillingActivityHolder) whose
 * full-screen ad events CallbackRunner kinds 0 and 5 handle. Nothing in the build constructs those kinds
 * (only 2 and 3), so nothing reaches it. */
package unnamed;

public class AdHolder {
    public Object owner;
}
