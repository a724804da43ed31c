/* Stand-in for a library internal that ActionRunnable name; only the members they use. */
package unnamed;

public class UpdatesFragment {
    public boolean isAttached() {
        return false;
    }

    public void showUpdate(UpdateInfo updateInfo) {
    }
}
