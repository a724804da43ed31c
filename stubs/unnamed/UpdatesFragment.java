/* The app's own screen part that shows an available app update, as ActionRunnable's default branch
 * (kinds above 28) names it. Nothing in the build constructs such a kind, so nothing reaches it. */
package unnamed;

public class UpdatesFragment {
    public boolean isAttached() {
        return false;
    }

    public void showUpdate(UpdateInfo updateInfo) {
    }
}
